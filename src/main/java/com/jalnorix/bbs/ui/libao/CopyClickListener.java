/*
 * Copies the holder's code text to the system clipboard as plain text, then shows a toast naming
 * the copied code. Any failure shows a fixed failure toast instead.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.jalnorix.lib.common.UiUtils;

class CopyClickListener implements View.OnClickListener {
    final CunHaoViewHolder holder;

    CopyClickListener(CunHaoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so a recycled holder copies the code it currently shows.
        try {
            ((ClipboardManager) holder.context.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText(
                            "simple text", holder.codeText.getText()
                                    .toString()));
            UiUtils.showShortToast(holder.context,
                    holder.codeText.getText().toString()
                            + "已复制到剪贴板");
        } catch (Exception e) {
            UiUtils.showShortToast(holder.context,
                    "复制失败，您的手机不支持快捷复制！");
        }
    }
}
