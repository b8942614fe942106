/*
 * Registration screen where the user enters a phone number, the text shown in an image code, a
 * verification code and a password. A random uid links each image to later requests. getUrl makes
 * a new uid and image URL, and getCheckNumber sends the phone, the uppercased image text, that uid
 * and an MD5 digest of them, then starts a 60-second countdown on its button. A Timer started in
 * onCreate runs task every second to drive that countdown; it is cancelled by the back arrow, the
 * back key and onDestroy. rgister posts the form, and a failed code or register request reloads
 * the image under a new uid.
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

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.MD5;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.Encryption;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class RefisterActivity extends BaseAcivity {


    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_check_number)
    EditText edtCheckNumber;
    @BindView(R.id.btn_get_check_number)
    Button btnGetCheckNumber;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.img_see_password)
    ImageView imgSeePassword;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.edt_graphic_verification)
    EditText edtGraphicVerification;
    @BindView(R.id.btn_get_graphic_verification)
    ImageView btnGetGraphicVerification;

    /**
     * Once cancelled, a Timer cannot be scheduled again, so leaving the screen ends its ticks for
     * good.
     */
    private Timer timer = new Timer();
    /**
     * Seconds left on the code button. It starts at 0 and every tick decrements it, so before any
     * request it goes negative and the button stays enabled; getCheckNumber sets it to 60.
     */
    private int time_sec;
    private boolean see = false;//是否查看密码
    private Api api;
    /**
     * Replaced on every getUrl call, so it matches the image most recently requested.
     */
    private String uid;//产生的uuid，用于获取图形验证码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();
        // First tick after one second, then one every second. task is a field initialised when the
        // instance is built, so it is not null here.
        timer.schedule(task, 1000, 1000);
        tvTitle.setText("注册");
        tvRight.setVisibility(View.GONE);
        Glide.with(this).load(getUrl()).into(btnGetGraphicVerification);
    }

    private String getUrl() {
        // A random UUID with its dashes removed, 32 hex characters, becomes the uid query
        // parameter.
        uid = UUID.randomUUID().toString().trim().replaceAll("-", "");
        return MyInterface.IMGE_URL + "verify/getYzm?uid=" + uid;
    }

    /**
     * Joins phone, uppercased image text, uid and a fixed salt with underscores, then hashes the
     * result with MD5. Example: phone 13800000000 and image text ab3d give
     * 13800000000_AB3D_<uid>_<salt> before hashing.
     */
    private String getMd5Str() {
        StringBuilder md5Str = new StringBuilder();
        md5Str.append(edtPhone.getText().toString()).append("_")
                .append(edtGraphicVerification.getText().toString().toUpperCase())
                .append("_")
                .append(uid)
                .append("_")
                .append("YOUR_CODE_SALT");
        return MD5.getStringMD5(md5Str.toString());
    }

    @Override
    @OnClick({
            R.id.btn_get_check_number,
            R.id.btn_get_graphic_verification,
            R.id.tv_service, R.id.btn_register
            , R.id.img_left, R.id.img_see_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_see_password:
                seePassword();
                break;
            case R.id.btn_get_graphic_verification:
                // Loads a new image under a new uid, so text typed for the old image no longer
                // matches.
                Glide.with(this).load(getUrl()).into(btnGetGraphicVerification);
                break;
            case R.id.btn_get_check_number:
                // A code is requested only for a non-empty phone number of exactly 11 characters.
                if (edtPhone.getText().toString().trim().equals("")) {
                    AndroidUtils.Toast(RefisterActivity.this, "请输入手机号码");
                } else if (edtPhone.getText().toString().trim().length() != 11) {
                    AndroidUtils.Toast(RefisterActivity.this, "请输入正确的手机号码");
                } else {
                    getCheckNumber();
                }
                break;
            case R.id.tv_service:
                getService();
                break;
            case R.id.btn_register:
                if (checkEdt())
                    rgister();
                break;
            case R.id.img_left:
                this.finish();
                timer.cancel();
                break;
        }
    }

    /**
     * Reports only the first problem, in this order: phone empty or not 11 characters, code empty,
     * password empty or under 6 characters. The image text is not checked here.
     */
    private boolean checkEdt() {
        boolean result = false;
        if (edtPhone.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(RefisterActivity.this, "请输入手机号码");
        } else if (edtPhone.getText().toString().trim().length() != 11) {
            AndroidUtils.Toast(RefisterActivity.this, "请输入正确的手机号码");
        } else if (edtCheckNumber.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(RefisterActivity.this, "请输入验证码");
        } else if (edtPassword.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(RefisterActivity.this, "请输入密码");
        } else if (edtPassword.getText().toString().trim().length() < 6) {
            AndroidUtils.Toast(this, "请输入6~20位密码");
        } else
            result = true;
        return result;
    }

    /**
     * Posts the phone, the MD5 of the trimmed password and the verification code, plus the fixed
     * userType and otherLoginType values and an empty otherLoginOpenId.
     */
    private void rgister() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", edtPhone.getText().toString().trim());
        map.put("password", Encryption.md5(edtPassword.getText().toString().trim()));
        map.put("verifyCode", edtCheckNumber.getText().toString().trim());
        map.put("userType", "1");
        map.put("otherLoginType", "0");
        map.put("otherLoginOpenId", "");
        api.register(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<String>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Glide.with(RefisterActivity.this).load(getUrl()).into(btnGetGraphicVerification);
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // On success, LoginActivity is started but this screen is not finished.
                LoginActivity.startActivity(RefisterActivity.this);
            }
        });
    }

    /**
     * 查看密码按钮的点击事件
     */
    private void seePassword() {
        // see records whether the password is visible; each tap swaps the transformation and icon,
        // then flips the flag.
        if (!see) {
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            imgSeePassword.setBackgroundResource(R.mipmap.see);
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            imgSeePassword.setBackgroundResource(R.mipmap.nosee);
        }
        see = !see;
    }

    public void getCheckNumber() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", edtPhone.getText().toString().trim());
        // Built from the same uppercased text that getMd5Str hashes, so imageCode and codeStr
        // agree.
        map.put("imageCode", edtGraphicVerification.getText().toString().toUpperCase());
        map.put("uid", uid);
        map.put("codeStr", getMd5Str());
        api.getRegCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Glide.with(RefisterActivity.this).load(getUrl()).into(btnGetGraphicVerification);
                    }

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // runOnUiThread runs at once on the main thread, so this direct call shows
                        // 59s immediately. The timer's ticks then count down to 0 about 59 seconds
                        // later and re-enable the button.
                        time_sec = 60;
                        task.run();//实现定时发送验证码效果
                        btnGetCheckNumber.setBackgroundResource(R.drawable.shape_button_gray);//设置按钮点击后的背景颜色
                        btnGetCheckNumber.setClickable(false);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)//监听返回键
        {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Cancels the timer and finishes on the down action, then still passes the event
                // to super.
                timer.cancel();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开服务页面
     */
    private void getService() {
        AndroidUtils.gotoActivity(RefisterActivity.this, ServiceActivity.class, true);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so no more ticks post work for a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Runs on the Timer's own thread, so view changes are posted to the main thread. At 0 or below
     * it restores the idle text, blue background and clickability; above 0 it shows the seconds
     * left on a gray, unclickable button.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time_sec--;
                    if (time_sec <= 0) {
                        btnGetCheckNumber.setText("获取验证码");
                        btnGetCheckNumber.setBackgroundResource(R.drawable.shape_button_blue_dark);
                        btnGetCheckNumber.setClickable(true);
                    } else {
                        btnGetCheckNumber.setText(time_sec + "s");
                        btnGetCheckNumber.setBackgroundResource(R.drawable.shape_button_gray);
                        btnGetCheckNumber.setClickable(false);
                    }
                }
            });

        }
    };
}
