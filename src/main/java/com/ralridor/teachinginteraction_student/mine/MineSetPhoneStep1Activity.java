/*
 * Runs the first step of changing the bound phone number. The user must retype the current number
 * passed in by the launching intent, request a verification code for it, and then submit that code
 * to the server for checking. A one-second Timer starts in onCreate and runs for the activity's
 * lifetime, counting down the shared time_sec field. It turns the code button into a countdown
 * after a successful request and restores the button when the count reaches zero. Once the server
 * accepts the code, the number and code go in a bundle to MineSetPhoneStep2Activity and this
 * screen closes.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class MineSetPhoneStep1Activity extends BaseAcivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_phone_old)
    EditText edtPhoneOld;
    @BindView(R.id.edt_check_number)
    EditText edtCheckNumber;
    @BindView(R.id.btn_get_check_number)
    Button btnGetCheckNumber;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Seconds left before another code may be requested. It starts at 0 and is set to 60 after a
     * code request succeeds. Only the timer task decrements it, so before any request it keeps
     * dropping below zero while the button stays in its ready state.
     */
    private int time_sec;
    /**
     * Current number read from the intent; both the code request and the submit need the trimmed
     * input to equal it exactly.
     */
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set_phone_step1);
        ButterKnife.bind(this);
        // Requires the intent to carry a bundle extra named "bundle"; without it getBundleExtra
        // returns null and this line throws.
        phone=getIntent().getBundleExtra("bundle").getString("phone");
        // Ticks start before any code is requested, so early ticks only rewrite the default label
        // and keep the button clickable.
        timer.schedule(task,1000,1000);//延时1s，每隔1000毫秒执行一次task
        tvTitle.setText("修改手机号");
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, so no further ticks post updates to the views after
        // the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private Timer timer = new Timer();
    /**
     * The Timer runs on its own thread, so each tick posts its view changes to the UI thread,
     * where views must be touched.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time_sec--;
                    btnGetCheckNumber.setText(time_sec+"s");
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
    @OnClick({R.id.img_left, R.id.tv_right, R.id.btn_get_check_number, R.id.btn_cancle, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                break;
            case R.id.btn_get_check_number:
                //获取验证码
                if (edtPhoneOld.getText().toString().trim().equals("")){
                    AndroidUtils.Toast(this,"请输入手机号码");
                }else if (edtPhoneOld.getText().toString().trim().equals(phone)){

                    getCheckNumber();

                }else {
                    AndroidUtils.Toast(this,"请输入正确的手机号码");
                }
                break;
            case R.id.btn_cancle:
                break;
            case R.id.btn_ok:
                //提交
                if (edtPhoneOld.getText().toString().trim().equals("")){
                    AndroidUtils.Toast(this,"请输入手机号码");
                }else if (!edtPhoneOld.getText().toString().trim().equals(phone)){
                    AndroidUtils.Toast(this,"请输入正确的手机号码");
                }else if (edtCheckNumber.getText().toString().trim().equals("")){
                    AndroidUtils.Toast(this,"请输入验证码");

                }else {

                    check();
                }

                break;
        }
    }

    /**
     * 检查验证码和旧手机号是否一致
     */
    private void check() {
        // Sends the stored number rather than the edit field; onClick calls check only after
        // confirming the two are equal.
        RetrofitUtils.getInstance().getApi().checkOldPhoneCode(phone,edtCheckNumber.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        Bundle bundle=new Bundle();
                        bundle.putString("oldPhone",phone);
                        bundle.putString("oldCode",edtCheckNumber.getText().toString().trim());
                        // The keys oldPhone and oldCode must match the ones
                        // MineSetPhoneStep2Activity reads from its bundle.
                        AndroidUtils.gotoActivity(MineSetPhoneStep1Activity.this,MineSetPhoneStep2Activity.class,true,bundle);
                        finish();
                    }
                });

    }

    public void getCheckNumber() {
        RetrofitUtils.getInstance().getApi().getUnBindPhoneCode(edtPhoneOld.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        time_sec = 60;
                        // onNext already runs on the main thread, so runOnUiThread executes this
                        // tick at once: 60 becomes 59 and "59s" shows immediately. Later ticks
                        // show 58s down to 0, when the label and green background come back.
                        task.run();
                        btnGetCheckNumber.setBackgroundResource(R.drawable.shape_button_gray);
                        // Disabling comes after the immediate tick, which at 59 does not reach the
                        // re-enable branch, so the button stays locked until the count hits zero.
                        btnGetCheckNumber.setClickable(false);
                    }
                });
    }
}
