/*
 * Grid adapter that shows emoji drawables by resource id, with one extra delete cell after them.
 * The constructor copies the ids it is given, so later changes to the caller's list do not reach
 * the grid. Each cell is an inflated layout whose ImageView background is set to the resource.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnorix.bbs.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressionAdapter extends BaseAdapter {

	private List<Integer> expressions = new ArrayList<Integer>();
	private Context context;
	
	public ExpressionAdapter(List<Integer> expressions, Context context) {
		this.context = context;
		for(Integer image : expressions){
			this.expressions.add(image);
		}
	}
	@Override
	public int getCount() {
		// There is one cell more than there are ids. With 20 ids, positions 0 to 19 show emoji and
		// position 20 shows the delete icon.
		return expressions.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Only the emoji positions have a list entry here. The trailing delete position has none.
		return expressions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.input_expression, null);
			view = (ImageView) convertView.findViewById(R.id.image);
			// The tag holds the ImageView itself rather than a holder object.
			convertView.setTag(view);
		} else {
			view = (ImageView) convertView.getTag();
		}
		
		// The position equal to the list size is the extra delete cell.
		if(position == expressions.size()){
			view.setBackgroundResource(R.drawable.icon_delete_emoticon);
		}else{
			view.setBackgroundResource(expressions.get(position));
		}
		return convertView;
	}

}
