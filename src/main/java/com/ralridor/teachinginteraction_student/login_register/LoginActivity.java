/*
 * Screen for logging in with a phone number and password. onClick sends the back button to finish,
 * two buttons to RefisterActivity and ResetPasswordActivity, and the login button through
 * checkEdt, which must return true before login sends anything. login passes the trimmed phone,
 * the MD5 of the trimmed password and the literal "2" to the Api. On success it stores a password
 * hash and the returned token, calls NimUtils.getInfo and ActivityCollector.finishAllActivity, and
 * opens MainActivity. getUserInfo caches profile fields into AppSharedPreferences in the same way
 * as the code-login screen.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.LoginResult;
import com.ralridor.teachinginteraction_student.bean.UserInfo;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.main.activity.MainActivity;
import com.ralridor.teachinginteraction_student.utils.ActivityCollector;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.Encryption;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.NimUtils;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseAcivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_kszc)
    Button imgKszc;
    @BindView(R.id.img_forget)
    Button imgForget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

    }

    public static void startActivity(Context context) {
        Intent intent=new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.back, R.id.img_kszc, R.id.btn_login, R.id.img_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_kszc:
                AndroidUtils.gotoActivity(LoginActivity.this,RefisterActivity.class,false);
                break;
            case R.id.btn_login:
                // login runs only when checkEdt passes, so rejected input shows a single toast and
                // sends no request.
                if (checkEdt()) {
                    login();
                }
                break;
            case R.id.img_forget:
                AndroidUtils.gotoActivity(LoginActivity.this,ResetPasswordActivity.class,false);
                break;
        }
    }

    /**
     * 检查输入
     * @return
     */
    private boolean checkEdt() {
        // Checks run in order and return at the first failure, so only one toast shows: with an
        // empty phone and a 3-character password, only the phone message appears. Values are
        // trimmed, so spaces alone count as empty.
        if (edtPhone.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入手机号码");
            return false;
        }
        if (edtPassword.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入密码");
            return false;
        }

        // A trimmed length below 6 is rejected: "abc12" (5 characters) fails, "abc123" (6) passes.
        if(edtPassword.getText().toString().trim().length()<6){
            AndroidUtils.Toast(this, "请输入6~20位密码");
            return false;
        }

        return true;
    }

    /**
     * 登录
     */
    private void login() {
        // Phone and password are read and trimmed again here rather than reused from checkEdt; the
        // password is sent only as Encryption.md5 of its trimmed text.
        RetrofitUtils.getInstance().getApi().login(
                edtPhone.getText().toString().trim(),
                Encryption.md5(edtPassword.getText().toString().trim()),
                "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<LoginResult>>() {
                    @Override
                    public void onNext(BaseBean<LoginResult> loginResultBaseBean) {
                        LoginResult loginResult=loginResultBaseBean.getData();
                        // The hash and the token are saved before the activities are closed, while
                        // edtPassword can still be read from this activity's layout.
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_PWD_KEY,Encryption.md5(edtPassword.getText().toString()));
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_TOKEN_KEY,loginResult.getJXHDAPIToken());

                        // NimUtils.getInfo is given this activity as its context before
                        // finishAllActivity runs.
                        NimUtils.getInfo(LoginActivity.this);
                        ActivityCollector.finishAllActivity();
                        MainActivity.startActivity(LoginActivity.this);
                    }
                });
    }

    /**
     * Fetches the profile and stores six fields under their MySpKey keys; nothing is written
     * unless the request reaches onNext.
     */
    private void getUserInfo() {
        RetrofitUtils.getInstance().getApi().getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onNext(BaseBean<UserInfo> userInfoBaseBean) {
                        UserInfo userInfo=userInfoBaseBean.getData();
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_XUEDUAN_KEY, userInfo.getPeriodId());
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_HEAD_KEY, userInfo.getHeaderUrl());
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_ID_KEY, userInfo.getUserUuid());
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_NAME_KEY, userInfo.getName());
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_GRADE_KEY, userInfo.getGradeCode());
                        AppSharedPreferences.getInstance(LoginActivity.this).set(MySpKey.SP_USER_GRADE_NAME_KEY, userInfo.getGradeName());
                    }
                });
    }

}
