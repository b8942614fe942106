/*
 * Resets a forgotten password by phone. The user requests a verification code, enters it with a
 * new password, and submits. onClick dispatches the four clickable views. The code request and the
 * submit both validate the phone first, run the Api call on the IO scheduler and handle the result
 * on the main thread. onCreate must bind the views and fetch the Api before any click, because
 * every handler uses them.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.Encryption;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.CountDownView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseAcivity{
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_check_number)
    EditText edtCheckNumber;
    @BindView(R.id.btn_get_check_number)
    CountDownView btnGetCheckNumber;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_see_password)
    ImageView imgSeePassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Api api;

    /**
     * False means the password field is masked. seePassword flips this flag after each toggle.
     */
    private boolean see = false;
    private int time_sec;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        // The Api comes from the shared RetrofitUtils instance and is stored for the network
        // methods below.
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();
        tvTitle.setText("忘记密码");
        // The right title-bar text is hidden on this screen, though its view is still bound.
        tvRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_submit,R.id.btn_get_check_number, R.id.img_see_password,R.id.img_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_check_number:
                // The phone is trimmed before it is checked. An empty value, or any length other
                // than 11, gets a toast and no request. For example, " 1380013800 " trims to 10
                // characters and is rejected.
                if (edtPhone.getText().toString().trim().equals("")) {
                    AndroidUtils.Toast(this, "请输入手机号码");
                } else if (edtPhone.getText().toString().trim().length() != 11) {
                    AndroidUtils.Toast(this, "请输入正确的手机号码");
                } else {
                    getCheckNumber();
                }
                break;
            case R.id.btn_submit:
                if(checkEdt()) {
                    submit();
                }
                break;
            case R.id.img_see_password:
                seePassword();
                break;
            case R.id.img_left:
                finish();
                break;
        }
    }

    public void getCheckNumber() {
        // The result is observed on the main thread because onNext touches the countdown view.
        // Only onNext is overridden, so failures go to MySubscriber's own handling.
        api.getForgetPwCode(edtPhone.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The countdown starts only after the server answers, not at click time.
                        btnGetCheckNumber.start();
                    }
                });
    }

    private void seePassword() {
        // When the field is masked, HideReturnsTransformationMethod shows the text and the see
        // icon is set. Otherwise the password mask and the nosee icon return.
        if (!see) {
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            imgSeePassword.setBackgroundResource(R.mipmap.see);
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            imgSeePassword.setBackgroundResource(R.mipmap.nosee);
        }
        see = !see;
    }

    /**
     * Checks run in order and stop at the first failure with one toast: phone present, phone 11
     * characters, code present, password present, and password at least 6 characters after
     * trimming.
     */
    private boolean checkEdt() {
        if (edtPhone.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入手机号码");
            return false;
        } else if (edtPhone.getText().toString().trim().length() != 11) {
            AndroidUtils.Toast(this, "请输入正确的手机号码");
            return false;
        } else if (edtCheckNumber.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入验证码");
            return false;
        } else if (edtPassword.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入密码");
            return false;
        } else if (edtPassword.getText().toString().trim().length() < 6) {
            AndroidUtils.Toast(this, "请输入6~20位密码");
            return false;
        } else {
            return true;
        }
    }

    private void submit() {
        // The trimmed password is hashed with Encryption.md5 before it is sent. The phone and code
        // are sent trimmed but otherwise as entered.
        api.forgetPassword(edtPhone.getText().toString().trim(),Encryption.md5(edtPassword.getText().toString().trim()),
                edtCheckNumber.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // A successful reset closes the screen, returning the user to the previous
                        // one.
                        finish();
                    }
                });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes on the back key's down event, then still passes the event to the
            // superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN){
                finish();
            }
        }
        return super.onKeyDown(keyCode,event);
    }
}
