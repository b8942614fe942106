/*
 * Lets the user pick which server base address the app talks to, then restarts at the login
 * screen. Three switches choose a preset environment, and onCheckedChanged keeps them mutually
 * exclusive. A non-empty text field overrides all of them. onViewClicked turns the current choice
 * into the static MyInterface.URL and closes the existing screens. Both methods check the text
 * field before the switches, so a typed host always takes priority.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.utils.ActivityCollector;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;

public class SwitchActivity extends BaseAcivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.ip)
    EditText ip;
    @BindView(R.id.connect)
    Button connect;
    @BindView(R.id.exploit)
    Switch exploit;
    @BindView(R.id.test)
    Switch test;
    @BindView(R.id.online)
    Switch online;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);
        ButterKnife.bind(this);
        // The activity is the listener for all three switches, so every checked change comes back
        // through onCheckedChanged, including changes made by setChecked calls in that method.
        exploit.setOnCheckedChangeListener(this);
        test.setOnCheckedChangeListener(this);
        online.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.connect, R.id.top_back_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.connect:
                if (!TextUtils.isEmpty(ip.getText().toString()))//判断自定义域名是否为空
                {
                    MyInterface.URL = "http://" + ip.getText().toString() + "/";
                } else if (exploit.isChecked())//判断是测试域名还是开发域名或者或者正式域名并赋值
                {
                    MyInterface.URL = "http://172.17.105.51:8085/";
                } else if (test.isChecked()) {
                    MyInterface.URL = "http://api-test.example/";
                } else if (online.isChecked()) {
                    MyInterface.URL = "http://api.example/";
                }
                // If the field is empty and no switch is on, the URL keeps its previous value.
                // Because URL is static, the value set here outlives this activity and is what any
                // later reader in the process sees.
                ActivityCollector.finishAllActivity();//关闭所有活动，重启activity
                startActivity(new Intent(SwitchActivity.this, LoginActivityNew.class));
                break;
            case R.id.top_back_id:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (TextUtils.isEmpty(ip.getText().toString()))//判断自定义域名是否为空
        {
            switch (buttonView.getId()) {
                case R.id.exploit://判断开发域名开关状态
                    // Only turning a switch on clears the others. The resulting off events
                    // re-enter this method with isChecked false and do nothing, so the calls do
                    // not loop.
                    if (isChecked) {
                        test.setChecked(false);
                        online.setChecked(false);
                    }
                    break;
                case R.id.test://判断测试域名开关状态
                    if (isChecked) {
                        exploit.setChecked(false);
                        online.setChecked(false);
                    }
                    break;
                case R.id.online://判断正式域名开关状态
                    if (isChecked) {
                        test.setChecked(false);
                        exploit.setChecked(false);
                    }
                    break;
            }
        } else {//自定义域名优先，关闭其他开关，提示
            // Any change while the field has text forces all three switches off. Calling
            // setChecked on a switch that is already off fires no event.
            exploit.setChecked(false);
            test.setChecked(false);
            online.setChecked(false);
            AndroidUtils.Toast(SwitchActivity.this, "自定义域名为空时才可以切换环境");
        }
    }
}
