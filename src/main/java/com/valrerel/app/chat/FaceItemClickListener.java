/*
 * Inserts the tapped face into the panel's EditText through the FaceViewHolder stored as the item
 * view's tag.
 */
package com.valrerel.app.chat;

import android.view.View;
import android.widget.AdapterView;

class FaceItemClickListener implements AdapterView.OnItemClickListener {
    final FacePanel panel;

    FaceItemClickListener(FacePanel facePanel) {
        panel = facePanel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FaceViewHolder) view.getTag()).insertFace(panel.editText);
    }
}
