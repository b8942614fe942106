/*
 * Screen for logging in with a phone number and a one-time verification code. onCreate inflates
 * the layout, binds the views through ButterKnife and caches the Retrofit Api that onViewClicked
 * uses for two requests: asking for a code, and logging in with phone and code. A successful code
 * request starts the CountDownView. A successful login stores the returned token, starts
 * getUserInfo to cache profile fields, calls ActivityCollector.finishAllActivity and opens
 * MainActivity. Leaving by the back button or the back key also calls finishAllActivity and opens
 * MainActivity.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.CountDownView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DynamicLoginActivity extends BaseAcivity {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_sryzm)
    EditText etSryzm;

    @BindView(R.id.cdv_fsyzm)
    CountDownView cdvFsyzm;
    /**
     * Service interface taken from the RetrofitUtils singleton; it is assigned in onCreate, so it
     * is null before then and the click handlers rely on onCreate having run.
     */
    private Api api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_login);
        // Binding must come after setContentView so the annotated fields resolve against the
        // inflated layout; before it, etPhone, etSryzm and cdvFsyzm are null.
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils=RetrofitUtils.getInstance();
        api=retrofitUtils.getApi();
    }

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // Static helper so callers can open this screen without building the Intent themselves.
        Intent intent = new Intent(context, DynamicLoginActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.back, R.id.tv_zhmm, R.id.cdv_fsyzm, R.id.login_register, R.id.tv_sjmmdl})
    public void onViewClicked(View view) {
        // Both fields are read and trimmed on every click, whichever view was tapped, so input
        // made only of spaces counts as empty in the checks below.
        String phone = etPhone.getText().toString().trim();
        String verificationCode = etSryzm.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                ActivityCollector.finishAllActivity();
                MainActivity.startActivity(this);
                break;
            case R.id.tv_zhmm:
                AndroidUtils.gotoActivity(this, ResetPasswordActivity.class, false);
                break;
            case R.id.cdv_fsyzm:
                if(TextUtils.isEmpty(phone)){
                    AndroidUtils.Toast(this,"手机号不能为空");
                }else {
                    // A new code is requested only when isFinish returns true; a tap while it
                    // returns false does nothing and sends no request.
                    if (cdvFsyzm.isFinish()){
                        api.getVerifyCode(phone)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MySubscriber<BaseBean<String>>() {
                                    @Override
                                    public void onNext(BaseBean<String> stringBaseBean) {
                                        // The countdown starts only here, after a response reaches
                                        // MySubscriber's onNext on the main thread, so a request
                                        // that never reaches onNext leaves the view unchanged.
                                        cdvFsyzm.start();
                                    }
                                });
                    }
                }

                break;
            case R.id.login_register:
                // The outer test catches either field being empty; the inner branch checks the
                // phone first, so with both empty only the phone message is shown.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verificationCode)) {
                    if (TextUtils.isEmpty(phone)) {
                        AndroidUtils.Toast(this, "手机号不能为空");
                    } else if (TextUtils.isEmpty(verificationCode)) {
                        AndroidUtils.Toast(this, "验证码不能为空");
                    }
                } else {
                    // Request body for loginWithVerifyCode, with the keys phone and verifyCode.
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone",phone);
                    map.put("verifyCode",verificationCode);
                    api.loginWithVerifyCode(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MySubscriber<BaseBean<LoginResult>>() {
                                @Override
                                public void onNext(BaseBean<LoginResult> loginResultBaseBean) {
                                    LoginResult loginResult=loginResultBaseBean.getData();
                                    // The token is stored first; getUserInfo only starts the
                                    // profile request and does not wait for its reply, so the next
                                    // two lines close the collected activities and open
                                    // MainActivity right away.
                                    AppSharedPreferences.getInstance(DynamicLoginActivity.this).set(MySpKey.SP_USER_TOKEN_KEY,loginResult.getJXHDAPIToken());
                                    getUserInfo();
                                    ActivityCollector.finishAllActivity();
                                    MainActivity.startActivity(DynamicLoginActivity.this);
                                }
                            });
                }
                break;
            case R.id.tv_sjmmdl:
                LoginActivity.startActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user profile and writes six of its fields (period id, header URL, name, user
     * uuid, grade code and grade name) into AppSharedPreferences under their MySpKey keys; nothing
     * is written unless the request reaches onNext.
     */
    private void getUserInfo() {
        RetrofitUtils.getInstance().getApi().getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onNext(BaseBean<UserInfo> userInfoBaseBean) {
                        UserInfo userInfo = userInfoBaseBean.getData();
                        AppSharedPreferences.getInstance(DynamicLoginActivity.this).set(MySpKey.SP_USER_XUEDUAN_KEY, userInfo.getPeriodId());
                        AppSharedPreferences.getInstance(DynamicLoginActivity.this).set(MySpKey.SP_USER_HEAD_KEY, userInfo.getHeaderUrl());
                        AppSharedPreferences.getInstance(DynamicLoginActivity.this).set(MySpKey.SP_USER_NAME_KEY, userInfo.getName());
                        AppSharedPreferences.getInstance(DynamicLoginActivity.this).set(MySpKey.SP_USER_ID_KEY, userInfo.getUserUuid());
                        AppSharedPreferences.getInstance(DynamicLoginActivity.this).set(MySpKey.SP_USER_GRADE_KEY, userInfo.getGradeCode());
                        AppSharedPreferences.getInstance(DynamicLoginActivity.this).set(MySpKey.SP_USER_GRADE_NAME_KEY, userInfo.getGradeName());
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back button (finishAllActivity, then MainActivity),
        // and the event is still passed on to the superclass afterwards.
        if (keyCode == event.KEYCODE_BACK) {
            ActivityCollector.finishAllActivity();
            MainActivity.startActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
