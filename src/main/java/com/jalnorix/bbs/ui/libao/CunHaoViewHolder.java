/*
 * Holds the views of one stored-code row of LiBaoCodesAdapter. bind puts the code at that position
 * on screen and attaches a copy listener to the button; the listener reads context and codeText
 * from this holder.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnorix.bbs.R;

public class CunHaoViewHolder {
    final LiBaoCodesAdapter parent;
    Context context;
    TextView codeText;
    private TextView copyButton;
    private View itemView;
    private int position;

    public CunHaoViewHolder(LiBaoCodesAdapter parent,
                            Context context, View itemView) {
        this.parent = parent;
        this.context = context;
        this.itemView = itemView;
        this.copyButton = (TextView) itemView.findViewById(R.id.itemBtn);
        this.codeText = (TextView) itemView
                .findViewById(R.id.text_cunhao_jhm);
    }

    final void bind(int pos) {
        this.position = pos;
        // pos must be a valid index into parent.codes, or the array access throws.
        final String code = parent.codes[pos];
        codeText.setText(code);
        // A new listener on each bind; it reads the holder's text rather than this code value.
        copyButton.setOnClickListener(new CopyClickListener(this));
    }
}
