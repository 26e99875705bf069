/*
 * Adapter for the quality popup list, turning the codes LD, HD and SD into display labels on a
 * fresh row view per position.
 */
package com.talnelin.heartstoneyp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.app.R;

import java.util.List;

class QualityAdapter extends BaseAdapter {

	final PlayerActivity activity;
    
	// 上下文
    private Context context;
    // 要填充的数据
    private List<String> items;

    public QualityAdapter(PlayerActivity playeractivity,Context context, List items) {
    	super();
    	activity = playeractivity;//自申明外部类引用
        // With null items neither field is set, so the count is 0 and no row view is built.
        if (items != null) {
            this.context = context;
            this.items = items;
        }
        
    }

    @Override
    public int getCount() {	
    	
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int id) {
        return items == null ? null : items.get(id);
    }

    @Override
    public long getItemId(int id) {
        return items == null ? 0 : id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Each call inflates a new row; the recycled view passed in is ignored.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_moshi, null);
        TextView title = (TextView) layout.findViewById(R.id.item_moshi);
        // Positions above 2 get an empty label, so at most three rows show text.
        if (items != null && 2 >= position) {
            String qualityName=items.get(position);
            if("LD".equalsIgnoreCase(qualityName)){
            	title.setText("标清");
            }else if("HD".equalsIgnoreCase(qualityName)){
            	title.setText("高清");
            }else if("SD".equalsIgnoreCase(qualityName)){
            	title.setText("超清");
            }else
            	title.setText("流畅");
        } else {
            title.setText("");
        }
        return layout;
    }
}
