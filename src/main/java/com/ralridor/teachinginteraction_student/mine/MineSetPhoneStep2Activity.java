/*
 * Runs the second step of changing the bound phone number. It takes the old number and its
 * verified code from the previous step and collects a new number, a code sent to that new number,
 * and a new password. The code button uses the same mechanism as step one: a one-second Timer
 * started in onCreate decrements time_sec, shows a countdown after a successful request and
 * re-enables the button at zero. Submitting first checks the four fields in order, then sends one
 * map holding the old and new numbers, both codes and the transformed password. The screen closes
 * once the server responds.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.ralridor.teachinginteraction_student.utils.Encryption;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MineSetPhoneStep2Activity extends BaseAcivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_phone_new)
    EditText edtPhoneNew;
    @BindView(R.id.edt_check_number)
    EditText edtCheckNumber;
    @BindView(R.id.btn_get_check_number)
    Button btnGetCheckNumber;
    @BindView(R.id.edt_psw_new)
    EditText edtPswNew;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.img_see_password)
    ImageView imgSeePassword;
    /**
     * The old number and code come from MineSetPhoneStep1Activity's bundle under the same key
     * names and are sent back unchanged in submit.
     */
    private String oldPhone;
    private String oldCode;
    /**
     * Password visibility flag; false means masked, so the first tap on the eye icon reveals the
     * text.
     */
    private boolean see = false;
    /**
     * Countdown seconds; it starts at 0, is set to 60 when a code is sent, and reaches 0 again
     * after 60 ticks.
     */
    private int time_sec;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set_phone_step2);
        ButterKnife.bind(this);
        // Without the "bundle" extra this is null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        oldPhone=bundle.getString("oldPhone");
        oldCode=bundle.getString("oldCode");
        // Ticks start at once, so until a code is requested they only rewrite the default label
        // and keep the button clickable.
        timer.schedule(task, 1000, 1000);//延时1s，每隔1000毫秒执行一次task
        tvTitle.setText("绑定新手机");
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so no ticks post changes to the views once the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    private Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Timer callbacks run off the main thread, so the view changes are posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time_sec--;
                    btnGetCheckNumber.setText(time_sec + "s");
                    if (time_sec <= 0) {
                        btnGetCheckNumber.setText("获取验证码");
                        btnGetCheckNumber.setBackgroundResource(R.drawable.shape_button_green);
                        btnGetCheckNumber.setClickable(true);
                    }
                }
            });

        }
    };

    @Override
    @OnClick({R.id.img_left, R.id.tv_right, R.id.btn_get_check_number, R.id.btn_cancle, R.id.btn_ok, R.id.img_see_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                break;
            case R.id.btn_get_check_number:
                //获取验证码
                if (edtPhoneNew.getText().toString().trim().equals("")) {
                    AndroidUtils.Toast(this, "请输入手机号码");
                } else if (edtPhoneNew.getText().toString().trim().length() == 11) {
                    getCheckNumber();
                } else {
                    AndroidUtils.Toast(this, "请输入正确的手机号码");
                }
                break;
            case R.id.img_see_password:
                //查看密码
                seePassword();
                break;
            case R.id.btn_cancle:
                //取消
                finish();
                break;
            case R.id.btn_ok:
                //提交
                if (checkEdt()) {
                    submit();
                }
                break;
        }
    }

    public void getCheckNumber() {
        RetrofitUtils.getInstance().getApi().getNewBindPhoneCode(edtPhoneNew.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        time_sec = 60;
                        // This runs on the main thread, so the tick happens immediately and the
                        // button reads 59s at once; disabling after it is safe because 59 is above
                        // the re-enable threshold.
                        task.run();
                        btnGetCheckNumber.setBackgroundResource(R.drawable.shape_button_gray);
                        btnGetCheckNumber.setClickable(false);
                    }
                });
    }

    private void seePassword() {
        if (!see) {
            // Shows the password as plain text; the else branch masks it again, and each branch
            // swaps the eye icon to match.
            edtPswNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgSeePassword.setBackgroundResource(R.mipmap.see);
        } else {
            edtPswNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgSeePassword.setBackgroundResource(R.mipmap.nosee);
        }
        see = !see;
    }

    /**
     * Checks the fields in order and toasts only the first problem: an empty phone, a phone not 11
     * characters long, an empty code, then an empty password. It returns true only when all four
     * pass, so submit is never reached with an empty field.
     */
    private boolean checkEdt() {
        boolean isOk = false;
        if (edtPhoneNew.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入手机号码");
        } else if (edtPhoneNew.getText().toString().trim().length() != 11) {
            AndroidUtils.Toast(this, "请输入正确的手机号码");
        } else if (edtCheckNumber.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入验证码");
        } else if (edtPswNew.getText().toString().trim().equals("")) {
            AndroidUtils.Toast(this, "请输入密码");
        } else {
            isOk = true;
        }

        return isOk;
    }

    private void submit() {
        // Keys must match what changePhone expects on the server; the new values are read from the
        // fields at submit time.
        Map<String,Object> map=new HashMap<>();
        map.put("oldPhone",oldPhone);
        map.put("oldCode",oldCode);
        map.put("newPhone",edtPhoneNew.getText().toString().trim());
        map.put("newCode",edtCheckNumber.getText().toString().trim());
        // The password is trimmed and passed through Encryption.md5, and that result is sent
        // instead of the typed text.
        map.put("newPassword", Encryption.md5(edtPswNew.getText().toString().trim()));

        RetrofitUtils.getInstance().getApi().changePhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The screen closes only when a response reaches onNext; otherwise the
                        // user stays here with the input kept.
                        finish();
                    }
                });

    }
}
