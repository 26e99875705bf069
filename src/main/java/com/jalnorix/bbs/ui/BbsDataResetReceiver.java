/*
 * When the broadcast arrives, it dismisses the shared loading dialog, clears
 * BbsActivity.needInitData and stores isInitBbsData as false, so the saved flag matches the field.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.PreferenceStore;

/**
 * 数据重置广播接收者
 */
class BbsDataResetReceiver implements IntentReceiver {

    BbsDataResetReceiver(BbsActivity bbsActivity) {
        activity = bbsActivity;
    }

    final BbsActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        LoadingDialogManager.dismiss();
        activity.needInitData = false;
        PreferenceStore.getInstance(context).putBoolean("isInitBbsData", false);
    }
}
