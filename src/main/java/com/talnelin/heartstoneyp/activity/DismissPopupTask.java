/*
 * Closes the quality popup when the delay posted by ControlClickListener runs out, reaching the
 * popup through the listener's activity.
 */
package com.talnelin.heartstoneyp.activity;

import java.util.TimerTask;

class DismissPopupTask extends TimerTask {	 
	final ControlClickListener listener;
	DismissPopupTask(ControlClickListener controlclicklistener) {				
		 super();				
		 listener = controlclicklistener;
		 }/* Contructor */
	@Override
	public void run() {				
		if (listener.activity.popupWindow != null
				&& listener.activity.popupWindow.isShowing()) {					
			// 关闭弹窗
			listener.activity.popupWindow.dismiss();					
			// Cleared so later checks see no popup.
			listener.activity.popupWindow = null;				
			}			
		}		
 }
