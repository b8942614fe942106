package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;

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
    /**
     * The three gender choices are plain TextViews that work as buttons through onClick.
     */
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
        // This has to follow setContentView, because the bound ids are looked up in that layout.
        ButterKnife.bind(this);
    }

    /**
     * All five ids close the screen, and this method does not send or save any gender choice.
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
            case R.id.tv_gender_girl:
                finish();
                break;
            case R.id.tv_gender_boy:
                finish();
                break;
            case R.id.tv_gender_unknow:
                finish();
                break;
        }
    }

}
