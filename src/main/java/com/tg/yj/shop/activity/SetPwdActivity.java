/*
 * Final registration step: the user types a password twice for the phone number passed in the
 * "phone" extra, and a valid pair is sent to the native registration call on a background
 * AsyncTask. The submit handler validates the input, shows the progress dialog and starts
 * RegisterTask. onPostExecute dismisses the dialog and, on success, returns the account and
 * password to the caller through setResult before finishing. progressDialog is assigned at the end
 * of initView, and onCreate returns before any click can arrive, so the handler always finds it
 * set.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.UserRegisterRequest;
import com.tg.yj.shop.utils.FfmpegJni;
import com.tg.yj.shop.utils.ProgressDialog;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

public class SetPwdActivity extends BaseActivity {
    private ImageView titleLeftIcon;
    private TextView titleCenterText;

    EditText pwdInput, confirmPwdInput;
    private CheckBox showPwdCheck1;
    private CheckBox showPwdCheck2;
    private Button submitButton;
    String phone;
    ProgressDialog progressDialog;

    /**
     * 初始化标题栏
     */
    public void initTitle() {
        titleLeftIcon = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleLeftIcon.setOnClickListener(new SetPwdCancelListener(this));

        titleCenterText = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenterText.setText(getString(R.string.register_finish));
    }

    /**
     * 初始化视图
     */
    public void initView() {
        pwdInput = (EditText) findViewById(R.id.et_set_pwd_1);
        confirmPwdInput = (EditText) findViewById(R.id.et_set_pwd_2);
        showPwdCheck1 = (CheckBox) findViewById(R.id.cb_show_password_1);
        showPwdCheck2 = (CheckBox) findViewById(R.id.cb_show_password_2);
        showPwdCheck1.setOnCheckedChangeListener(new SetPwdShowPasswordListener(this));
        showPwdCheck2.setOnCheckedChangeListener(new SetPwdShowConfirmListener(this));
        submitButton = (Button) findViewById(R.id.btn_register_submit);
        submitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String password1 = pwdInput.getText().toString().trim();
                String password2 = confirmPwdInput.getText().toString().trim();

                // Both inputs are trimmed before checking. Fewer than six characters clears both
                // fields. A mismatch clears only the confirmation, so the first entry can be kept.
                if (password1.isEmpty() || password1.length() < 6) {
                    ToolUtils.showTipWithString(SetPwdActivity.this, getString(R.string.please_input_six_pwd));
                    pwdInput.setText("");
                    confirmPwdInput.setText("");
                    return;
                } else if (!password2.equals(password1)) {
                    ToolUtils.showTip(SetPwdActivity.this, R.string.pwd_not_same);
                    confirmPwdInput.setText("");
                    return;
                }

                progressDialog.show();
                // The password travels as the task parameter, and registerAccount reads the last
                // element of the varargs array.
                new RegisterTask().execute(password1);
            }
        });

        progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpwd_activity);
        phone = getIntent().getStringExtra("phone");
        initTitle();
        initView();
    }

    /**
     * doInBackground runs registerAccount on a worker thread, and onPostExecute passes the integer
     * result to onRegisterResult on the UI thread, where views and the dialog may be touched.
     */
    class RegisterTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... params) {
            return registerAccount(params);
        }

        /**
         * Registers the phone with the last argument as its password. It runs off the UI thread
         * already, so it makes the platform call that FamilyManager.userRegisterReq would queue.
         */
        protected Integer registerAccount(String... params) {
            UserRegisterRequest request = new UserRegisterRequest();
            // The phone number is used as both nickname and phone, the email is empty and the
            // login number is 1.
            request.setNickname(phone);
            request.setPwd(params[params.length - 1]);
            request.setPhone(phone);
            request.setEmail("");
            request.setLoginnum(1);
            return FfmpegJni.getffmpegJni().userRegisterReq(request.getNickname(), request.getPwd(), request.getPhone(),
                    request.getEmail(), request.getLoginnum());
        }

        @Override
        protected void onPostExecute(Integer result) {
            onRegisterResult(result);
        }

        protected void onRegisterResult(Integer result) {
            progressDialog.dismiss();

            // ReturnCode.SUCCESS means the account was created, 1 means the phone is already
            // registered, and any other code shows a generic failure tip. Only success closes the
            // screen.
            if (result == ReturnCode.SUCCESS) {
                ToolUtils.showTip(SetPwdActivity.this, R.string.register_success);
                Intent data = new Intent();
                data.putExtra("account", phone);
                // The password is read from the input field again rather than from the task
                // parameter. It matches what was submitted unless the field was edited while the
                // task ran.
                data.putExtra("password", pwdInput.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            } else if (result == 1) {
                ToolUtils.showTip(SetPwdActivity.this, R.string.phone_registed);
            } else {
                ToolUtils.showTip(SetPwdActivity.this, R.string.register_fail);
            }
        }
    }
}
