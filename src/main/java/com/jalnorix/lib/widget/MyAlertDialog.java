/*
 * Builds a title-less dialog from one layout inflated in the constructor. The message row, button
 * row and both buttons start hidden, and chained setters reveal and fill what they touch. Button
 * setters wrap the caller's DialogButtonListener so clicks reach it with this dialog. show and
 * dismiss log exceptions instead of throwing them.
 */
package com.jalnorix.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;

/**
 * Dialog Builder for Android
 */
public class MyAlertDialog extends Dialog {

    protected Context context;
    protected LayoutInflater inflater;
    private View customView;
    private LinearLayout messageLayout, contentLayout, operateLayout;

    // Components
    private TextView messageView, contentView;
    private Button confirmButton, cancelButton;

    private MyCheckBox checkBox;

    /**
     * Read only in dispatchKeyEvent. When false, back presses are swallowed.
     */
    private boolean cancelable = true;

	/**
	 * Inflated once at construction and installed in onCreate, so setters can run before show.
	 */
	private View rootView;

    public MyAlertDialog(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.my_alertdialog, null);

        findViews(rootView);
    }

    /**
     * 获取界面组件
     */
    private void findViews(View rootView) {
        messageLayout = (LinearLayout) rootView.findViewById(R.id.ll_dialog_message);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_dialog_content);
        operateLayout = (LinearLayout) rootView.findViewById(R.id.ll_dialog_operate);

        messageView = (TextView) rootView.findViewById(R.id.tv_dialog_message);
        contentView = (TextView) rootView.findViewById(R.id.tv_dialog_content);
        confirmButton = (Button) rootView.findViewById(R.id.btn_dialog_confim);
        cancelButton = (Button) rootView.findViewById(R.id.btn_dialog_cancel);

        checkBox = (MyCheckBox) rootView.findViewById(R.id.mycheckbox);

        // setMessage and the button setters make these rows visible again. The content row keeps
        // its layout visibility.
        messageLayout.setVisibility(View.GONE);
        operateLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public MyAlertDialog setWarmPrompt() {
        return setMessage(context.getString(R.string.warm_prompt));
    }

    public MyAlertDialog setConfirmListener(DialogButtonListener listener) {
        return setConfirmButton(context.getString(R.string.confim), listener);
    }

    public MyAlertDialog setContent(String content) {
        if (customView == null) {
            // Prefixing "" turns a null content into the text "null" rather than passing null.
            contentView.setText("" + content);
        }
        return this;
    }

    public MyAlertDialog setConfirmButton(String text, DialogButtonListener listener) {
        // The whole row was hidden in findViews, so showing only the button would leave it
        // invisible.
        operateLayout.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(text);
        // Each call installs a new wrapper that replaces the earlier listener.
        confirmButton.setOnClickListener(new ConfirmClickListener(this, listener));
        return this;
    }

    public MyAlertDialog setCancelListener(DialogButtonListener listener) {
        return setCancelButton(context.getString(R.string.cancel), listener);
    }


    public MyAlertDialog setMessage(String message) {
        messageLayout.setVisibility(View.VISIBLE);
        messageView.setText("" + message);
        return this;
    }

    public MyAlertDialog setCancelButton(String text, DialogButtonListener listener) {
        operateLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        cancelButton.setOnClickListener(new CancelClickListener(this, listener));
        return this;
    }

	@Override
    public void dismiss() {
        try {
            // Any exception from super.dismiss is logged under the class's simple name and not
            // rethrown.
            super.dismiss();
        } catch (Exception e) {
            Log.e(MyAlertDialog.class.getSimpleName(), e.getMessage());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is checked. Returning true consumes it, so the default
        // cancel never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!cancelable) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
    }

    @Override
    public void show() {
        try {
            // As with dismiss, failures are logged, not thrown.
            super.show();
        } catch (Exception e) {
            Log.e(MyAlertDialog.class.getSimpleName(), e.getMessage());
        }
    }
}
