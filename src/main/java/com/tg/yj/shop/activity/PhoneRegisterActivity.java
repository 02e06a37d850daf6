/*
 * Runs the first step of phone-number registration: phone entry, verification-code request,
 * country and area-code choice, and a next button. Click and text-change handling is delegated to
 * separate listener classes that receive this activity. A 60-second VerifyCodeTimer counts down on
 * the code button once a code has been requested and re-enables it at the end, restoring
 * canResend. onActivityResult takes the chosen country from request 1 and, for request 2, hands
 * the result back to the caller and finishes.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ProgressDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneRegisterActivity extends Activity {

    ImageView backButton;
    TextView titleView;
    TextView locationView;
    TextView areaCodeView;
    EditText phoneEdit;
    EditText codeEdit;
    Button getCodeButton;
    Button nextButton;

    VerifyCodeTimer verifyCodeTimer;
    ProgressDialog progressDialog;


    /**
     * Accepts only 11-digit numbers: "13" plus any digit, "15" plus any digit except 4, or "18"
     * plus 0 or 5 to 9, then eight digits; e.g. "13912345678" matches, while "15412345678" and
     * "18112345678" do not. The pattern is recompiled on every call.
     */
    final boolean isValidPhone(String phoneNum) {
        String check = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(check);
        Matcher m = pattern.matcher(phoneNum);
        return m.matches();
    }

    /**
     * Set back to true by the timer's onFinish, when the button is enabled again.
     */
    boolean canResend = true;
    Handler handler = new Handler();


    class VerifyCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the button to the "send again" label and enables it once the countdown ends.
         */
        @Override
        public void onFinish() {
            getCodeButton.setText(getResources().getString(R.string.send_again));
            getCodeButton.setEnabled(true);
            canResend = true;
        }

        /**
         * Shows the label followed by the remaining whole seconds; integer division truncates, so
         * 59400 ms shows 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setText(getResources().getString(R.string.get_verify_code) + millisUntilFinished/1000);
        }
    }

    /**
     * Wires the back arrow and sets the title text to the register string.
     */
    public void initTitle() {
        backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
        backButton.setOnClickListener(new RegisterCancelClickListener(this));
        titleView = (TextView) findViewById(R.id.tv_inner_title_center);
        titleView.setText(getString(R.string.register));
    }

    /**
     * Must run after setContentView, since every view is looked up in activity_phone_register;
     * each listener receives this activity to reach its views.
     */
    public void initView() {
        locationView = (TextView) findViewById(R.id.tv_register_location);
        locationView.setOnClickListener(new RegisterEmptyClickListener(this));
        areaCodeView = (TextView) findViewById(R.id.tv_register_area_code);
        phoneEdit = (EditText) findViewById(R.id.et_register_phone_num);
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        codeEdit = (EditText) findViewById(R.id.et_register_verification_code);
        getCodeButton = (Button) findViewById(R.id.btn_get_verification_code);
        getCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
        nextButton = (Button) findViewById(R.id.btn_register_next);
        nextButton.setOnClickListener(new RegisterSubmitClickListener(this));
        progressDialog = new ProgressDialog(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: request 1 fills in the chosen area code and country, request
        // 2 passes its data straight to this activity's caller and closes it; case 2 is last, so
        // it needs no break.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        areaCodeView.setText(data.getStringExtra("code"));
                        locationView.setText(data.getStringExtra("country"));
                        break;
                    case 2:
                        setResult(RESULT_OK,data);
                        finish();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        // 60000 ms with a 1000 ms interval gives about one tick per second for one minute; the
        // timer is only built here, not started.
        verifyCodeTimer = new VerifyCodeTimer(60000,1000);
        initTitle();
        initView();
    }

    /**
     * Cancelling stops further onTick and onFinish calls that would otherwise update the button of
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        verifyCodeTimer.cancel();
        super.onDestroy();
    }
}
