/*
 * Starts playback for a tapped row through the VideoItemHolder that VideoListAdapter stores in
 * each row view's tag.
 */
package com.jalnorix.coc.app.gamevideo;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final VideoListFragment fragment;
    
    ItemClickListener(VideoListFragment f) {
        fragment = f;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoItemHolder holder = (VideoItemHolder) view.getTag();
        holder.play();
    }
}
