package com.jalnorix.coc.app.gamevideo;

import android.support.v4.app.Fragment;

/**
 * lazyLoad runs on every dispatchVisible, so implementations must handle repeated calls
 * themselves.
 */
public abstract class LazyFragment extends Fragment {
	protected boolean visibleToUser;
	
	protected abstract void lazyLoad() ;
	
	protected void dispatchVisible() {//可重写此方法来执行真的加载行为
		lazyLoad();
	}

	protected void onHidden() {
		//这里可以放置fragment隐藏时的行为
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		// visibleToUser mirrors getUserVisibleHint() after each call. Subclasses gate loading on this flag.
		if (getUserVisibleHint()) {
			visibleToUser = true;
			dispatchVisible();
		} else {
			visibleToUser = false;
			onHidden();
		}
	}

}
