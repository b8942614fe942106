/*
 * Lets the student set a gender by tapping one of three options. Each tap immediately sends a
 * gender id and label to the server, then reloads the profile so the title shows the stored value.
 * Butter Knife fills the annotated view fields and routes the listed ids to onClick, and initData
 * runs once at start to show the current gender.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.UserInfo;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:我的-修改性别-Activity
 */
public class MineFixGenderActivity extends BaseAcivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_gender_boy)
    TextView tvGenderBoy;
    @BindView(R.id.tv_gender_girl)
    TextView tvGenderGirl;
    @BindView(R.id.tv_gender_unknow)
    TextView tvGenderUnknow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fix_gender);
        // Must follow setContentView so the ids resolve in the inflated layout; the annotated
        // fields stay null until it returns.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The back arrow and 确定 close the screen; a gender choice is saved (update, as the profile
     * screen's gender dialog does) and the title then shows the stored value.
     */
    @OnClick({R.id.img_left, R.id.tv_right, R.id.tv_gender_girl, R.id.tv_gender_boy, R.id.tv_gender_unknow})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            // Codes sent to the server: 2 for 女, 1 for 男, 0 for 保密, each paired with its label.
            case R.id.tv_gender_girl:
                save(2, "女");
                break;
            case R.id.tv_gender_boy:
                save(1, "男");
                break;
            case R.id.tv_gender_unknow:
                save(0, "保密");
                break;
        }
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onNext(BaseBean<UserInfo> userInfoBaseBean) {
                        UserInfo userInfo = userInfoBaseBean.getData();
                        // The label is shown when either field is set, so 保密, stored with id 0,
                        // still shows 性别：保密 because its label is non-empty. With id 0 and an empty
                        // or null label, the 设置性别 prompt appears.
                        tvTitle.setText(userInfo.getGenderId() > 0 || !TextUtils.isEmpty(userInfo.getGenderStr()) ? "性别：" + userInfo.getGenderStr() : "设置性别");
                    }
                });
    }

    private void save(int genderId, String genderStr) {
        Map<String, Object> map = new HashMap<>();
        // Appending an empty string turns the int into text, e.g. 2 becomes "2".
        map.put("genderId", genderId + "");
        map.put("genderStr", genderStr);
        RetrofitUtils.getInstance().getApi().update(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The screen stays open; only the title changes after a successful save.
                        initData();
                    }
                });
    }
}
