/*
 * Grid adapter for the images picked for a post. It keeps the chosen images plus, when there is
 * room, one placeholder entry with Id -200 that is drawn as the add button. setImages rebuilds the
 * list from the input, reversed and without duplicate thumbnails, and then appends the
 * placeholder. getImages hands back a copy without the placeholder. PublishImageRemoveListener
 * deletes entries by position and calls addAddButtonIfNeeded again. updateRemainingSlots and the
 * remove listener both write Globals.pageSize.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.lib.common.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	List<ImageInfo> images = new ArrayList<ImageInfo>();

	public PublishImageAdapter(Context context, List<ImageInfo> images) {
		setImages(images);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Counts the placeholder as an entry. With 7 images the list grows to 8 with the button, and
	 * with 8 entries nothing is added. The button is always appended at the end and never added
	 * twice.
	 */
	final void addAddButtonIfNeeded() {
		if (images.size() >= 8) {
			return;
		}
		boolean containsAddButton = false;
		for (int i = 0; i < images.size(); i++) {
			if (images.get(i).Id == -200) {
				containsAddButton = true;
				break;
			}
		}

		if (!containsAddButton) {
			ImageInfo image = new ImageInfo();
			image.Id = -200;
			images.add(image);
		} 
	}

	/**
	 * pageSize is 9 minus the entry count when a placeholder is present, otherwise 0. For example,
	 * 3 images plus the button make 4 entries, giving 5.
	 */
	public void updateRemainingSlots() {
		boolean containsAddButton = false;
		for (int i = 0; i < images.size(); i++) {
			if (images.get(i).Id == -200) {
				containsAddButton = true;
				break;
			}
		}

		Globals.pageSize = containsAddButton ? (9 - images.size()) : 0;
	}
	
	public void setImages(List<ImageInfo> images) {
		if (images == null) {
			images = new ArrayList<ImageInfo>();
		}
		// The adapter's own list is cleared in place, so the final field keeps the same list
		// object.
		this.images.clear();
		// Walks the input from the end, so entries come out reversed. An add-button entry is
		// dropped from the copy.
		for (int i = images.size() - 1; i >= 0; i--) {
			if (images.get(i).Id == -200) {
				// The caller's list is modified too: placeholders and duplicate entries are
				// removed from it as well as skipped.
				images.remove(i);
				continue;
			}
			// 去除重复数据
			boolean exists = false;
			for (int j = 0; j < this.images.size(); j++) {
				// Duplicates are judged by ThumbnailUrl equality. Because the walk runs backwards,
				// the copy kept is the last one in the caller's order.
				if (images.get(i).ThumbnailUrl.equals(this.images.get(j).ThumbnailUrl)) {
					exists = true;
					break;
				}
			}

			if (exists) {
				images.remove(i);
			}
			else {
				this.images.add(images.get(i));
			}
		}
		addAddButtonIfNeeded();
	}

	public List<ImageInfo> getImages() {
		List<ImageInfo> images = new ArrayList<ImageInfo>();
		// Returns a separate list, so callers can change it without touching the adapter's
		// entries.
		images.addAll(this.images);

		// 去除加号按钮
		for (int i = 0; i < images.size(); i++) {
			if (images.get(i).Id == -200) {
				images.remove(i);
			}
		}
		return images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, and every call inflates a new row.
		convertView = inflater.inflate(R.layout.item_publish_image, null);
		ImageView checkView = (ImageView) convertView.findViewById(R.id.iv_item_check);
		ImageView deleteView = (ImageView) convertView.findViewById(R.id.iv_item_delete);
		ImageInfo image = images.get(position);

		if (image.Id == -200) {
			checkView.setBackgroundResource(R.drawable.add_image_ico);
			deleteView.setVisibility(View.GONE);
		}else {
			ImageLoaderHelper.displayFile(checkView, image.ThumbnailUrl);
			deleteView.setVisibility(View.VISIBLE);
			// The listener captures this position at bind time. After a removal,
			// notifyDataSetChanged rebinds the rows so positions match the list again.
			deleteView.setOnClickListener(new PublishImageRemoveListener(this, position));
		}

		return convertView;
	}
}
