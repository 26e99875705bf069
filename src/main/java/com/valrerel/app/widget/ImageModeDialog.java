/*
 * A centered dialog, cancelable by touching outside, with three image-mode rows: auto, wifi and
 * hand. Tapping a row sends a mode code of 0, 1 or 2 to the registered ImageModeListener and then
 * dismisses the dialog. The layout is set before initViews finds the rows.
 * setOnModeSelectedListener must be called before any tap, because onClick calls the listener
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

public class ImageModeDialog extends Dialog implements View.OnClickListener {    
    private LinearLayout autoItem;
    private LinearLayout wifiItem;
    private LinearLayout handItem;
    private ImageModeListener listener;
    
    private WindowManager.LayoutParams params;

    public ImageModeDialog(Context context) {
        super(context, R.style.Dialog);

        setContentView(R.layout.image_dialog);

        this.setCanceledOnTouchOutside(true);
        
        // The attributes are changed in place and then reapplied with setAttributes so that the
        // gravity and alpha take effect.
        params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
        
        initViews();
    }
    
    private void initViews() {
        autoItem = (LinearLayout) findViewById(R.id.imagedialog_auto);
        wifiItem = (LinearLayout) findViewById(R.id.imagedialog_wifi);
        handItem = (LinearLayout) findViewById(R.id.imagedialog_hand);
        
        autoItem.setOnClickListener(this);
        wifiItem.setOnClickListener(this);
        handItem.setOnClickListener(this);
    }
    
    public void setOnModeSelectedListener(ImageModeListener listener) {
        this.listener = listener;
    }

	@Override
	public void onClick(View v) {
		// The codes are auto 0, wifi 1 and hand 2; the switch has no default, so an unknown id
		// reports 0.
		int mode = 0;
		
        switch (v.getId()) {
        case R.id.imagedialog_auto:
            mode = 0;
            break;
        case R.id.imagedialog_wifi:
            mode = 1;
            break;
        case R.id.imagedialog_hand:
        	mode = 2;
            break;
        }
        
        this.listener.onModeSelected(mode);
        
        // The listener is notified before the dialog closes.
        this.dismiss();
	}
}
