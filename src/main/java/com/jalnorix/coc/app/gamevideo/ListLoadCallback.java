/*
 * Applies a list response to its VideoListFragment, writing the fragment's items, totalCount and
 * refreshing fields and updating its list view. A pull refresh whose count is unchanged only ends
 * the pull and shows a toast. Otherwise the new posts are appended to the items or replace them,
 * and the adapter is notified. Without network or without a response, any refresh in progress is
 * ended and a toast is shown.
 */
package com.jalnorix.coc.app.gamevideo;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.NewArticleListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.lib.common.UiUtils;

class ListLoadCallback implements ResultCallback<NewArticleListJson> {
	final VideoListFragment fragment;
	ListLoadCallback(VideoListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onResult(NewArticleListJson response) {
		if (MainApp.getInstance().isNetworkAvailable()) {
			if (response != null) {
		        // A first-page load that is not a pull refresh replaces the items instead of
		        // appending to them.
		        if (fragment.items != null && fragment.lastTime == 0 && !fragment.refreshing) {
		        	fragment.items.clear();
		        }
		        if (fragment.refreshing) {
		        	fragment.listView.refreshComplete();
		            if (fragment.totalCount == response.count) {
		            	UiUtils.showShortToast(fragment.context, "没有新内容");
		                return;
		            }
		        	//refresh
		            fragment.items.clear();
		            // The toast reports the count difference; for example, a total of 40 becoming
		            // 43 gives 3.
		            UiUtils.showShortToast(fragment.context, "更新了" + Math.abs(fragment.totalCount - response.count) + "条");
		            fragment.refreshing = false;
		            
		        } else if(response.posts == null || fragment.totalCount != response.posts.size()) {
		            //loadmore
		        } else {
		            //refresh by network
		        	fragment.items.clear();
		        }
		        
		        fragment.listView.finishLoadMore();
		        if(response.posts != null) {
                    if (response.posts.size() <= 0) {
                    	fragment.listView.showAllLoaded();
                    }
                    fragment.items.addAll(response.posts);
                }
		        
		        // The stored total is what the next refresh compares against.
		        fragment.totalCount = response.count;
		        
		        // The adapter is notified of the current items, even when the list is empty.
		        if (fragment.items != null) {
		            fragment.adapter.setVideos(fragment.items);
		            fragment.adapter.notifyDataSetChanged();
		        }
		    } else {
		    	if (fragment.refreshing) {
		    		fragment.listView.refreshComplete();
		    		fragment.refreshing = false;
		    	}
		    	UiUtils.showShortToast(fragment.context, "读取列表失败");
		    }
		} else {
			if (fragment.refreshing) {
				fragment.listView.refreshComplete();
				fragment.refreshing = false;
			}
			UiUtils.showShortToast(fragment.context, "请检查网络连接");
		}
	}
}
