/*
 * Inflates the face picker layout and wires its grid to a FaceAdapter for the given face type.
 * Taps go through FaceItemClickListener into editText. getView returns the inflated root, which
 * has no parent since inflate gets null.
 */
package com.valrerel.app.chat;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.valrerel.app.R;
import com.valrerel.app.widget.FaceGridView;

public class FacePanel {
    private Context context;
    private FaceAdapter faceAdapter;
    private FaceGridView faceGrid;
    private View faceView;
    private int faceType;
    /**
     * Read by FaceItemClickListener as panel.editText.
     */
    EditText editText;

    public FacePanel(Context context, EditText editText,int faceType) {
        this.context = context;
        this.faceType = faceType;
        this.editText = editText;
        initView();
    }

    private void initView() {
        faceView = View.inflate(context, R.layout.center_chat_chatroom_faceview, null);

        faceAdapter = new FaceAdapter(context,faceType);

        faceGrid = (FaceGridView) faceView.findViewById(R.id.face_gridView);

        faceGrid.setAdapter(faceAdapter);

        faceGrid.setOnItemClickListener(new FaceItemClickListener(this));
    }

    public View getView() {
        return faceView;
    }
}
