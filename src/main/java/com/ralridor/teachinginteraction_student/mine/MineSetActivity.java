/*
 * Account settings screen: each onResume fetches the user profile over Retrofit on the io
 * scheduler, stores it in myUserInfo and shows the phone with its middle digits masked. The
 * password and phone rows act only once that profile has arrived, and the phone row also needs a
 * non-empty phone. Logging out starts the server logout call, resets the locally stored user
 * values, finishes the activities tracked by ActivityCollector and opens the login screen.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.UserInfo;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.config.preference.Preferences;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.utils.ActivityCollector;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账户设置
 */
public class MineSetActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_fix_psw)
    RelativeLayout viewFixPsw;
    @BindView(R.id.img_jt2)
    ImageView imgJt2;
    @BindView(R.id.view_fix_phone)
    RelativeLayout viewFixPhone;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Null until the first getInfo response reaches onNext; the click handler checks it to decide
     * whether the change-phone and change-password rows may open.
     */
    private UserInfo myUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set);
        ButterKnife.bind(this);
        tvTitle.setText("账户设置");
        tvRight.setVisibility(View.GONE);

    }

    /**
     * Launches this screen from any Context with a plain Intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineSetActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.img_left, R.id.view_fix_psw, R.id.view_fix_phone, R.id.btn_logout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            // The logout request is only started here. The local reset below runs right away
            // without waiting for its response, which onNext ignores.
            case R.id.btn_logout:
                logout();
                Preferences.clearData();
                AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_TOKEN_KEY, "");
                // Each key is overwritten rather than removed: text values become empty strings,
                // the grade becomes the string "0" and the XUEDUAN value becomes the integer 0.
                AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_XUEDUAN_KEY, 0);
                AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_HEAD_KEY, "");
                AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_NAME_KEY, "");
                AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_GRADE_KEY, "0");
                AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_GRADE_NAME_KEY, "");
                ActivityCollector.finishAllActivity();
                AndroidUtils.gotoActivity(this, LoginActivityNew.class, true);
                break;
            case R.id.view_fix_phone:
                //修改手机号
                if (myUserInfo == null)
                    break;
                // The current phone travels under the "phone" key to the first phone-change step.
                if (myUserInfo.getPhone().length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", myUserInfo.getPhone());
                    AndroidUtils.gotoActivity(this, MineSetPhoneStep1Activity.class, true, bundle);
                }
                break;
            case R.id.view_fix_psw:
                //修改密码
                if (myUserInfo == null)
                    break;
                AndroidUtils.gotoActivity(this, MineSetPswActivity.class, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the masked phone after returning from the
        // phone-change screens.
        initData();
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().getInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<UserInfo>>() {
            @Override
            public void onNext(BaseBean<UserInfo> userInfoBaseBean) {
                // Replaces the cached profile and redraws. Only onNext is overridden here, so
                // errors go to MySubscriber's own handling.
                myUserInfo = userInfoBaseBean.getData();
                setDataToView(myUserInfo);
            }
        });
    }

    private void logout() {
        RetrofitUtils.getInstance().getApi().logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {

            }
        });
    }

    //设置数据到view
    public void setDataToView(UserInfo myInfo) {
        String phone = myInfo.getPhone();
        // Keeps the first three characters and everything from index 7 on, replacing indexes 3 to
        // 6 with four asterisks: "12345678901" becomes "123****8901", and a seven-character
        // "1234567" becomes "123****". Shorter numbers are shown unmasked.
        if (phone.length() >= 7) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, myInfo.getPhone().length());
        }
        tvPhone.setText(phone);
    }

}
