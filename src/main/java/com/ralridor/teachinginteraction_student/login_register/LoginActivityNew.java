/*
 * Login screen with two modes held in type: 1 sends a phone number with a verification code
 * fetched by getCheckNum, and 2 sends a phone number or user name with an MD5-hashed password.
 * onClick routes taps. The mode tabs set type and call updateView to relabel the form, and the
 * login button runs checkEdt before loginPhone or loginUser. On success, both paths store a
 * password hash (empty for code login) and the API token in AppSharedPreferences, call
 * NimUtils.getInfo, close the tracked activities and open MainActivity. The back arrow and back
 * key also lead to MainActivity in the same way.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.LoginResult;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.main.activity.MainActivity;
import com.ralridor.teachinginteraction_student.utils.ActivityCollector;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.DialogUtil;
import com.ralridor.teachinginteraction_student.utils.Encryption;
import com.ralridor.teachinginteraction_student.utils.FastClickUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.NimUtils;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.CountDownView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 */

public class LoginActivityNew extends BaseAcivity {

    private ImageView leftImg;
    private TextView titleTv, rightTv, typePhoneTv, typeUserTv, userTv, pswTv;
    private TextView tagTv, forgetTv;
    private EditText userEdt, pswEdt;
    private CountDownView checkBtn;
    private Button loginBtn;
    private Api api;
    private LinearLayout checkView;
    /**
     * Login mode. 1 is phone plus verification code, and any other value (2 from the user tab) is
     * account plus password. It starts at 1, so the screen opens in code mode.
     */
    private int type = 1;
    /**
     * Read from the launching intent and 0 when absent, as with startActivity(Context) below. Only
     * values above 0 are sent with a code login.
     */
    private long bookId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        bookId = getIntent().getLongExtra("bookId", 0);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        // Used for the code request and code login; loginUser fetches its own Api from
        // RetrofitUtils instead.
        api = retrofitUtils.getApi();
        initView();
    }

    /**
     * Starts the screen without a bookId extra, so bookId reads as 0.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivityNew.class);
        context.startActivity(intent);
    }

    private void initView() {
        leftImg = (ImageView) findViewById(R.id.img_left);
        titleTv = (TextView) findViewById(R.id.tv_title);
        rightTv = (TextView) findViewById(R.id.tv_right);
        typePhoneTv = (TextView) findViewById(R.id.tv_phone);
        typeUserTv = (TextView) findViewById(R.id.tv_user);
        userTv = (TextView) findViewById(R.id.tv_user_tv);
        pswTv = (TextView) findViewById(R.id.tv_password);
        tagTv = (TextView) findViewById(R.id.tv_tag);
        forgetTv = (TextView) findViewById(R.id.tv_forget);
        userEdt = (EditText) findViewById(R.id.edt_user);
        pswEdt = (EditText) findViewById(R.id.edt_password);
        checkBtn = (CountDownView) findViewById(R.id.btn_check);
        loginBtn = (Button) findViewById(R.id.btn_login);
        checkView = (LinearLayout) findViewById(R.id.view_check);

        titleTv.setText("");
        rightTv.setText("");
        // These five views are handled by this activity's onClick; the back arrow gets its own
        // listener below.
        for (View view : new View[]{loginBtn, typePhoneTv, typeUserTv, checkBtn, forgetTv}) view.setOnClickListener(this);
        // Applies the initial mode (type 1) to labels and visibility before any tap.
        updateView();
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every activity tracked by ActivityCollector, then opens MainActivity from
                // this context.
                ActivityCollector.finishAllActivity();
                MainActivity.startActivity(LoginActivityNew.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login://登录
                // login runs only when FastClickUtils.isFastClick() returns true; otherwise the
                // tap does nothing.
                if (FastClickUtils.isFastClick()) {
                    login();
                }
                break;
            case R.id.tv_phone://手机验证码登录
                // Fields are cleared only on a real mode change, so tapping the tab that is
                // already selected keeps the typed text.
                if (type != 1) {
                    userEdt.setText("");
                    pswEdt.setText("");
                }
                type = 1;
                updateView();
                break;
            case R.id.tv_user://用户名登录
                if (type != 2) {
                    userEdt.setText("");
                    pswEdt.setText("");
                }
                type = 2;
                updateView();
                break;
            case R.id.btn_check:
                getCheckNum();
                break;
            case R.id.tv_forget:
                AndroidUtils.gotoActivity(this, ResetPasswordActivity.class, true);
                break;
        }
    }

    /**
     * The selected tab gets login-colour text on no background, and the other tab gets white text
     * on the login colour. Code mode shows the code row and tag, hides the forgot link and shows
     * the second field in plain text. Password mode reverses these and masks the field.
     */
    private void updateView() {
        if (type == 1) {//手机登录
            typePhoneTv.setTextColor(getResources().getColor(R.color.color_login_top));
            typePhoneTv.setBackgroundResource(0);
            typeUserTv.setTextColor(getResources().getColor(com.just.library.R.color.white));
            typeUserTv.setBackgroundResource(R.color.color_login_top);
            pswEdt.setBackgroundResource(R.mipmap.bg_edt_login_short);
            userTv.setText("输入手机号");
            pswTv.setText("输入验证码");
            tagTv.setVisibility(View.VISIBLE);
            forgetTv.setVisibility(View.GONE);
            checkView.setVisibility(View.VISIBLE);
            pswEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            typeUserTv.setTextColor(getResources().getColor(R.color.color_login_top));
            typeUserTv.setBackgroundResource(0);
            typePhoneTv.setTextColor(getResources().getColor(com.just.library.R.color.white));
            typePhoneTv.setBackgroundResource(R.color.color_login_top);
            pswEdt.setBackgroundResource(R.mipmap.bg_edt_login);
            userTv.setText("输入手机号/用户名");
            pswTv.setText("输入密码");
            tagTv.setVisibility(View.GONE);
            forgetTv.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.GONE);
            pswEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Asks the server for a code for the typed phone number. Nothing is sent while
     * checkBtn.isFinish() is false, and checkBtn.start() is called only after a successful reply.
     */
    private void getCheckNum() {
        String phone = userEdt.getText().toString().trim();
        String checkNum = pswEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (checkBtn.isFinish()) {
                api.getVerifyCode(phone).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        checkBtn.start();
                    }
                });
            }
        } else
            AndroidUtils.Toast(this, "手机号不能为空");
    }

    /**
     * Both modes validate with checkEdt first. The progress dialog is shown only after validation
     * passes, and the success handlers cancel it.
     */
    private void login() {
        if (type == 1) {//手机登录
            if (checkEdt()) {
                DialogUtil.showProgressDialog(this);
                loginPhone();
            }
        } else {//用户名登录
            if (checkEdt()) {
                DialogUtil.showProgressDialog(this);
                loginUser();
            }
        }
    }

    /**
     * 判断输入框是否为空或格式是否正确
     */
    private boolean checkEdt() {
        // Checks run in order and stop at the first failure, so at most one toast appears. The
        // order is: empty account field, then empty second field, then fewer than 6 characters in
        // password mode only. Example: type 2 with "abc12" (5 characters) fails the third check,
        // while type 1 with code "1234" passes because the length rule skips code mode.
        boolean falg = true;
        if (userEdt.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(LoginActivityNew.this, type == 1 ? "请输入手机号" : "请输入手机号或用户名");
            falg = false;
        } else if (pswEdt.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(LoginActivityNew.this, type == 1 ? "请输入验证码" : "请输入密码");
            falg = false;
        } else if (pswEdt.getText().toString().trim().length() < 6 && type != 1) {
            AndroidUtils.Toast(LoginActivityNew.this, "请输入6~20位密码");
            falg = false;
        }
        return falg;
    }

    /**
     * Sends phone and verifyCode in a map, adding bookId only when it is positive. The empty
     * checks repeat those in checkEdt and name the blank field.
     */
    private void loginPhone() {
        String userName = userEdt.getText().toString().trim();
        String psw = pswEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(psw)) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", userName);
            map.put("verifyCode", psw);
            if (bookId > 0)
                map.put("bookId", bookId);
            api.loginWithVerifyCode(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<LoginResult>>() {
                @Override
                public void onNext(BaseBean<LoginResult> loginResultBaseBean) {
                    DialogUtil.cancelProgressDialog();
                    LoginResult data = loginResultBaseBean.getData();
                    // A code login knows no password, so none from an earlier login is kept for the check.
                    AppSharedPreferences.getInstance(LoginActivityNew.this).set(MySpKey.SP_USER_PWD_KEY, "");
                    // The token is saved before NimUtils.getInfo and the switch to MainActivity,
                    // so it is already in preferences when they run.
                    AppSharedPreferences.getInstance(LoginActivityNew.this).set(MySpKey.SP_USER_TOKEN_KEY, data.getJXHDAPIToken());
                    NimUtils.getInfo(LoginActivityNew.this);
                    ActivityCollector.finishAllActivity();
                    MainActivity.startActivity(LoginActivityNew.this);
                }
            });
        } else if (TextUtils.isEmpty(userName)) {
            AndroidUtils.Toast(this, "手机号不能为空");
        } else if (TextUtils.isEmpty(psw)) {
            AndroidUtils.Toast(this, "验证码不能为空");
        }
    }

    /**
     * Sends the trimmed account text, the MD5 of the trimmed password and the fixed third argument
     * "2".
     */
    private void loginUser() {
        RetrofitUtils.getInstance().getApi().login(userEdt.getText().toString().trim()
                , Encryption.md5(pswEdt.getText().toString().trim())
                , "2"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<LoginResult>>() {
            @Override
            public void onNext(BaseBean<LoginResult> loginResultBaseBean) {
                DialogUtil.cancelProgressDialog();
                LoginResult data = loginResultBaseBean.getData();
                // Saves a password hash under SP_USER_PWD_KEY, whereas the code login saves an
                // empty string there.
                AppSharedPreferences.getInstance(LoginActivityNew.this).set(MySpKey.SP_USER_PWD_KEY, Encryption.md5(pswEdt.getText().toString()));
                AppSharedPreferences.getInstance(LoginActivityNew.this).set(MySpKey.SP_USER_TOKEN_KEY, data.getJXHDAPIToken());
                NimUtils.getInfo(LoginActivityNew.this);
                ActivityCollector.finishAllActivity();
                MainActivity.startActivity(LoginActivityNew.this);
            }
        });
    }

    /**
     * On the down action, the back key closes the tracked activities and opens MainActivity, like
     * the back arrow. It returns false without calling super, so the base class's back handling is
     * not reached from here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                ActivityCollector.finishAllActivity();
                MainActivity.startActivity(LoginActivityNew.this);
            }
        }
        return false;
    }
}
