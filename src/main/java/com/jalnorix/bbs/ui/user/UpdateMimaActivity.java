/*
 * Change-password form with old, new and confirm fields, each with an error tip. It hides the tips
 * and binds the back and submit listeners. The submit listener and UpdatePasswordResultCallback
 * are built with this activity at construction, and they reach the check through the static
 * validate bridge.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.lib.common.StringUtils;

public class UpdateMimaActivity extends BaseActivity {

    private MyHeaderChildLayout headerLayout;

    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    TextView oldPasswordTip;
    TextView newPasswordTip;
    TextView confirmPasswordTip;
    private Button submitButton;

    // Gives the submit listener access to the private form check
    static boolean validate(UpdateMimaActivity activity, String oldPassword, String newPassword, String confirmPassword){
        return activity.validateForm(oldPassword, newPassword, confirmPassword);
    }

    /**
     * All three checks run, so every failing field shows its tip together; nothing here hides a
     * tip again. The old password only has to be non-empty.
     */
    private boolean validateForm(String oldPassword, String newPassword, String confirmPassword){
        boolean valid = true;

        if(StringUtils.isEmpty(oldPassword)){
            oldPasswordTip.setVisibility(View.VISIBLE);
            valid = false;
        }
        // The new password must be 4 to 16 ASCII letters or digits: "pass1" passes, "pa1" fails on
        // length, "pass word" on the space.
        if(newPassword.length()<4 || newPassword.length()>16 || !newPassword.matches("^[a-zA-Z0-9]+$")){
            newPasswordTip.setVisibility(View.VISIBLE);
            valid = false;
        }
        // The confirmation is compared exactly against the new password, whether or not that
        // password passed its own check.
        if(!newPassword.equals(confirmPassword)){
            confirmPasswordTip.setVisibility(View.VISIBLE);
            valid = false;
        }

        return valid;
    }

    private void initViews(){
        headerLayout = (MyHeaderChildLayout)findView(R.id.header);
        confirmPasswordEdit = (EditText)findView(R.id.et_querenmima);
        newPasswordEdit = (EditText)findView(R.id.et_xinmima);
        oldPasswordEdit = (EditText)findView(R.id.et_yuanmima);

        confirmPasswordTip = (TextView)findView(R.id.tv_querenmima_tip);
        newPasswordTip = (TextView)findView(R.id.tv_xinmima_tip);
        oldPasswordTip = (TextView)findView(R.id.tv_yuanmima_tip);

        submitButton = (Button)findView(R.id.btn_submit);

        // Tips start hidden and are shown only by validateForm.
        confirmPasswordTip.setVisibility(View.GONE);
        newPasswordTip.setVisibility(View.GONE);
        oldPasswordTip.setVisibility(View.GONE);
    }

    private View.OnClickListener submitClickListener = new UpdatePasswordClickListener(this);

    private void bindListeners(){
        headerLayout.setBtnBackOnClickListener(new CloseUpdatePasswordClickListener(this));
        submitButton.setOnClickListener(submitClickListener);
    }

    /**
     * Declared with the raw ResultCallback type, so its result type is not checked here.
     */
    ResultCallback passwordCallback = new UpdatePasswordResultCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_userinfo_edit_mima);
        initViews();
        bindListeners();
    }

}
