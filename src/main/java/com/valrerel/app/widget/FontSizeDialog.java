/*
 * A centered dialog, cancelable by touching outside, that offers three font sizes. Tapping a row
 * reports a size code of 0, 1 or 2 to the registered FontSizeListener and then dismisses the
 * dialog. The constructor sets the content view before initViews looks up the rows.
 * setOnSizeSelectedListener must be called before any tap, since onClick calls the listener
 * without checking it.
 */
package com.valrerel.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.valrerel.app.R;

public class FontSizeDialog extends Dialog implements View.OnClickListener {    
    private LinearLayout smallerItem;
    private LinearLayout normalItem;
    private LinearLayout largerItem;
    private FontSizeListener listener;
    
    private WindowManager.LayoutParams params;

    public FontSizeDialog(Context context) {
        super(context, R.style.Dialog);

        setContentView(R.layout.font_dialog);

        this.setCanceledOnTouchOutside(true);
        
        // The attributes are edited and then written back with setAttributes so that the gravity
        // and alpha take effect.
        params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
        
        initViews();
    }
    
    private void initViews() {
        smallerItem = (LinearLayout) findViewById(R.id.fontdialog_smaller);
        normalItem = (LinearLayout) findViewById(R.id.fontdialog_normal);
        largerItem = (LinearLayout) findViewById(R.id.fontdialog_larger);
        
        smallerItem.setOnClickListener(this);
        normalItem.setOnClickListener(this);
        largerItem.setOnClickListener(this);
    }
    
    public void setOnSizeSelectedListener(FontSizeListener listener) {
        this.listener = listener;
    }

	@Override
	public void onClick(View v) {
		// The codes are smaller 0, normal 1 and larger 2; an unknown id keeps the default 0, the
		// same as smaller.
		int size = 0;
		
        switch (v.getId()) {
        case R.id.fontdialog_smaller:
            size = 0;
            break;
        case R.id.fontdialog_normal:
            size = 1;
            break;
        case R.id.fontdialog_larger:
        	size = 2;
            break;
        default:
        	break;
        }
        
        this.listener.onSizeSelected(size);
        
        // The listener is notified before the dialog closes.
        this.dismiss();
	}
}
