/*
 * Base for the app's activities: onCreate caches the action bar and calls initViews, onPostCreate
 * then runs the remaining setup hooks in a fixed order, and the options menu is built from
 * actionItems with selections routed to an optional MenuCallback. Pause and resume are reported to
 * MobclickAgent.
 */
package com.talnelin.heartstoneyp.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.talnelin.heartstoneyp.bean.ActionBarItem;
import com.talnelin.heartstoneyp.callback.ActivityCallback;
import com.talnelin.heartstoneyp.callback.DismissCallback;
import com.talnelin.heartstoneyp.callback.MenuCallback;
import com.talnelin.heartstoneyp.util.ToastUtil;

import java.util.ArrayList;

public abstract class BaseActivity extends Activity implements DismissCallback, ActivityCallback {
	public final BaseActivity getSelf() {
		return this;
	};

	private MenuCallback optionsListener;
	private ArrayList<ActionBarItem> actionItems = new ArrayList<ActionBarItem>();
	private ActionBar actionBar;

	/**
	 * Both toast overloads pass the application context to ToastUtil rather than the activity
	 * itself.
	 */
	public final void showToast(int msgId) {
		ToastUtil.getInstance().show(getAppContext(), msgId);
	}

	public final void showToast(String message) {
		ToastUtil.getInstance().show(getAppContext(), message);
	}

	public final Context getAppContext() {
		return getApplicationContext();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached before initViews so setActionView can be used during view setup; setActionView
		// relies on this being non-null, which needs a theme that provides an action bar.
		actionBar = getActionBar();
		initViews();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (actionItems != null && actionItems.size() > 0) {
			// Item ids start at 0 and rise by one for every added item or submenu entry across the
			// whole menu, while the order within the menu follows the list index.
			int groupId = 0;
			int itemId = 0;

			for (int i = 0; i < actionItems.size(); i++) {
				ActionBarItem item = actionItems.get(i);
				if (item.getSubItem() == null) {
					MenuItem menuItem = menu.add(groupId, itemId++, i,
							item.getTitle());
					// An image id of -1 or lower means no icon, in which case a custom action view
					// is used if one is set.
					if (item.getImageId() > -1)
						menuItem.setIcon(item.getImageId());
					else if (item.getView() != null)
						menuItem.setActionView(item.getView());
					menuItem.setShowAsAction(item.getFlag());
					menuItem.setVisible(item.isVisible());
				} else {
					SubMenu subMenu = menu.addSubMenu(groupId, itemId++, i,
							item.getTitle());
					for (int j = 0; j < item.getSubItem().size(); j++) {
						MenuItem menuItem = subMenu.getItem();
						if (item.getImageId() > -1)
							menuItem.setIcon(item.getImageId());
						else if (item.getView() != null)
							menuItem.setActionView(item.getView());

						menuItem.setShowAsAction(item.getFlag());
						menuItem.setVisible(item.isVisible());

						// Each sub entry's title is the sub item list element cast to
						// CharSequence, so those elements must be CharSequence.
						subMenu.add(groupId, itemId++, j, (CharSequence) item.getSubItem()
								.get(j));
					}
				}
			}
		}
		// Returns true so the menu is shown even when actionItems is empty.
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The event counts as handled whenever a listener is set; with none, false lets the
		// framework continue its default handling.
		boolean handled = false;
		if (optionsListener != null) {
			handled = true;
			// The action bar's home button is reported as a close, not as a menu selection.
			if (item.getItemId() == android.R.id.home)
				optionsListener.onClose();
			else
				optionsListener.onMenuItemSelected(item.getItemId(), item);
		}
		return handled;
	}

	@Override
	public void onPause() {
		MobclickAgent.onPause(this);
		// Pending toasts are cancelled so they do not outlive the paused screen.
		ToastUtil.getInstance().cancel();
		super.onPause();
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Order matters: listeners and data are set up before the title and content load, and
		// initState runs last.
		initListeners();
		initData();
		onDismiss();
		initTitle();
		loadContent();
		initState();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public final void setActionView(View view) {
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(view);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Both setContentView overloads apply ViewUtils after the content is set, so it
		// sees the new views.
		ViewUtils.inject(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		ViewUtils.inject(this);
	}
}
