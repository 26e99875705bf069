/*
 * Callback that ConscribeCallback runs after a tribe is submitted successfully.
 */
package com.jalnorix.coc.app.find.conscribe;

/**
 * 提交部落成功后回调此函数
 */
public interface ConscribeSuccessListener {
	void onSuccess();
}
