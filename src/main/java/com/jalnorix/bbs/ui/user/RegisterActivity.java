/*
 * Registration form screen with nickname, password and repeat-password fields, each with an error
 * tip. It hides the tips and wires the back button and the submit listener. The submit listener
 * and RegisterResultCallback are created with this activity when it is constructed, and they reach
 * the form check through the static validate bridge.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.lib.common.StringUtils;

public class RegisterActivity extends BaseActivity {

    private MyHeaderChildLayout headerLayout;
    EditText nicknameEdit;
    EditText passwordEdit;
    EditText repeatPasswordEdit;
    TextView nicknameTip;
    TextView passwordTip;
    TextView repeatPasswordTip;
    private Button submitButton;

    UserApi userApi;

    // Gives the submit listener access to the private form check
    static boolean validate(RegisterActivity activity, String nickname, String password, String repeatPassword) {
        return activity.validateForm(nickname, password, repeatPassword);
    }

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show their tip
     * at once; tips are only shown here, never hidden again. The password must be 4 to 16 ASCII
     * letters or digits: "abc" fails on length, "abc_12" on the character set. A null password
     * would throw.
     */
    private boolean validateForm(String nickname, String password, String repeatPassword) {
        boolean valid = true;

        if (StringUtils.isEmpty(nickname)) {
            nicknameTip.setVisibility(View.VISIBLE);
            valid = false;
        }

        if (password.length() < 4 || password.length() > 16 || !password.matches("^[a-zA-Z0-9]+$")) {
            passwordTip.setVisibility(View.VISIBLE);
            valid = false;
        }

        // The repeat must match exactly, so a mismatch shows its tip even when the password itself
        // is invalid.
        if (!password.equals(repeatPassword)) {
            repeatPasswordTip.setVisibility(View.VISIBLE);
            valid = false;
        }

        return valid;
    }

    private void initViews() {
        headerLayout = (MyHeaderChildLayout) findView(R.id.header);
        nicknameEdit = (EditText) findView(R.id.regist_et_nickname);
        passwordEdit = (EditText) findView(R.id.regist_et_password);
        repeatPasswordEdit = (EditText) findView(R.id.regist_et_password_res);

        nicknameTip = (TextView) findView(R.id.regist_tv_nickname_tip);
        passwordTip = (TextView) findView(R.id.regist_tv_password_tip);
        repeatPasswordTip = (TextView) findView(R.id.regist_tv_password_res_tip);

        submitButton = (Button) findView(R.id.regist_btn_submit);

        // Tips start hidden and appear only when validateForm flags their field.
        nicknameTip.setVisibility(View.GONE);
        passwordTip.setVisibility(View.GONE);
        repeatPasswordTip.setVisibility(View.GONE);
    }

    private View.OnClickListener submitClickListener = new RegisterClickListener(this);

    private void bindListeners() {
        headerLayout.setBtnBackOnClickListener(new CloseRegisterClickListener(this));
        submitButton.setOnClickListener(submitClickListener);
    }

    ResultCallback<UserInfoResponse> registerCallback = new RegisterResultCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userApi is created before initViews and bindListeners, and bindListeners needs the views
        // that initViews looks up.
        setContentView(R.layout.forum_register);
        userApi = new UserApi(context);
        initViews();
        bindListeners();
    }

}
