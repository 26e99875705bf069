/*
 * Change-mobile screen with a phone field, a verification-code field and a get-code button.
 * onCreate reads the current number from the "mobile" extra before initViews, so the field can be
 * prefilled, then binds the back, submit and get-code listeners. Both validators show the matching
 * error tip and return false on bad input. The countdown fields and CountdownHandler hold state
 * shared with the package's listener classes.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.lib.common.StringUtils;

import java.util.Timer;

public class UpdateMobileActivity extends BaseActivity {

    private MyHeaderChildLayout headerLayout;

    EditText mobileEdit;
    EditText codeEdit;
    TextView mobileTip;
    TextView codeTip;
    TextView getCodeButton;
    TextView getCodeResultText;
    private Button submitButton;

    Timer countdownTimer;
    /**
     * Countdown of 60 ticks of 1000 ms. countdownTotalMillis is computed once at construction as
     * 60 × 1000 = 60000, so changing the other two later does not update it.
     */
    int countdownSeconds = 60;
    int tickIntervalMillis = 1000;
    int countdownTotalMillis = countdownSeconds * tickIntervalMillis;

    final boolean validateInput(String mobile, String code){
        boolean valid = true;
        // Accepts 11 digits starting 13x, 15x other than 154, or 180 and 185–189: "13812345678"
        // passes, while "15412345678" and "18112345678" fail.
        if(!mobile.matches("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$")){
            mobileTip.setVisibility(View.VISIBLE);
            valid = false;
        }
        // The code must be exactly six digits; both checks run, so both tips can show together.
        if(code.length()!=6 || !code.matches("^[0-9]+$")){
            codeTip.setVisibility(View.VISIBLE);
            valid = false;
        }
        return valid;
    }

    /**
     * Checks only the number, with the same pattern as validateInput.
     */
    final boolean validateMobile(String mobile){
        boolean valid = true;
        if(!mobile.matches("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$")){
            mobileTip.setVisibility(View.VISIBLE);
            valid = false;
        }
        return valid;
    }

    private void initViews(){
        headerLayout = (MyHeaderChildLayout)findView(R.id.header);
        mobileEdit = (EditText)findView(R.id.et_mobile);
        codeEdit = (EditText)findView(R.id.et_yanzhengma);

        getCodeButton = (TextView)findView(R.id.tv_get_yanzhengma);
        getCodeResultText = (TextView)findView(R.id.tv_get_yanzhengma_res);

        mobileTip = (TextView)findView(R.id.tv_mobile_tip);
        codeTip = (TextView)findView(R.id.tv_yanzhengma_tip);

        submitButton = (Button)findView(R.id.btn_submit);

        mobileTip.setVisibility(View.GONE);
        codeTip.setVisibility(View.GONE);

        // The field is prefilled only when the extra held a non-empty number.
        if(StringUtils.isNotEmpty(mobile)) {
            mobileEdit.setText(mobile);
        }
    }

    private View.OnClickListener submitClickListener = new UpdateMobileClickListener(this);
    private View.OnClickListener getCodeClickListener = new GetMobileCodeClickListener(this);

    private void bindListeners(){
        headerLayout.setBtnBackOnClickListener(new CloseUpdateMobileClickListener(this));
        submitButton.setOnClickListener(submitClickListener);
        getCodeButton.setOnClickListener(getCodeClickListener);
    }

    UserApi userApi;
    Handler timerHandler = new CountdownHandler(this);

    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_userinfo_edit_mobile);
        userApi = new UserApi(context);
        mobile = getIntent().getStringExtra("mobile");
        initViews();
        bindListeners();
    }

}
