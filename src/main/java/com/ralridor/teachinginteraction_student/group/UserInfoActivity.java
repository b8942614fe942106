/*
 * Shows one member's profile inside a discussion group and lets the student start a one-to-one
 * chat with that member. onCreate reads the member's uuid and the discussion id from the launching
 * Intent and binds the views. initView then fetches the member record off the main thread and
 * fills the views when it arrives. The destroyed flag, set in onDestroy, is the only state shared
 * between the lifecycle and that asynchronous callback. Clicks on the back and chat views both
 * reach onClick through the view binding.
 */
package com.ralridor.teachinginteraction_student.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.MemberInfo;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.config.preference.Preferences;
import com.ralridor.teachinginteraction_student.session.SessionHelper;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.MyDate;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.NimUtils;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoActivity extends BaseAcivity {


    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.user_head_id)
    ImageView userHeadId;
    @BindView(R.id.user_name_id)
    TextView userNameId;
    @BindView(R.id.user_sex_id)
    TextView userSexId;
    @BindView(R.id.user_age_id)
    TextView userAgeId;
    @BindView(R.id.user_join_time)
    TextView userJoinTime;
    @BindView(R.id.user_group_num_id)
    TextView userGroupNumId;
    @BindView(R.id.user_school_name_id)
    TextView userSchoolNameId;
    @BindView(R.id.user_chating_id)
    Button userChatingId;
    /**
     * Both ids come from Intent extras and are used as they are; getStringExtra gives null for an
     * extra the caller did not put.
     */
    private String userUuid;
    private String discussId;
    /**
     * Set in onDestroy and read by the network callback, so a reply that arrives after the screen
     * has finished is ignored.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        userUuid = getIntent().getStringExtra("userUuid");
        discussId = getIntent().getStringExtra("discussId");
        // When the uuid matches the signed-in user's stored id, the profile is the student's own,
        // so the chat button is hidden rather than offering a chat with oneself.
        if (AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_ID_KEY).equals(userUuid)){
            userChatingId.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because view setters must be called from the UI thread.
        RetrofitUtils.getInstance().getApi().memberInfo(userUuid,discussId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<MemberInfo>>() {
                    @Override
                    public void onNext(BaseBean<MemberInfo> memberInfoBaseBean) {
                        // The reply can arrive after the screen is gone; returning early avoids
                        // touching its views and avoids calling Glide.with on a destroyed
                        // activity, which Glide rejects.
                        if (destroyed) {
                            return;
                        }
                        MemberInfo memberInfo = memberInfoBaseBean.getData();

                        topTitleId.setText(memberInfo.getDiscussName());
                        // Only a non-empty URL goes to Glide; an empty or null one shows the bundled
                        // default avatar instead.
                        if (memberInfo.getHeaderUrl() != null && !"".equals(memberInfo.getHeaderUrl())) {
                            Glide.with(UserInfoActivity.this)
                                    .load(memberInfo.getHeaderUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)//类型
                                    .placeholder(R.color.color_white)
                                    .transform(new GlideCircleTransform(UserInfoActivity.this))//装换
                                    .into(userHeadId);
                        } else {
                            userHeadId.setImageResource(R.mipmap.img);
                        }
                        userNameId.setText(memberInfo.getName());
                        userSexId.setText(memberInfo.getGenderStr());
                        // Appending an empty string hands setText a CharSequence; a bare int there
                        // would be taken as a string resource id.
                        userAgeId.setText(memberInfo.getAge()+"");
                        userJoinTime.setText(MyDate.getTime(memberInfo.getJoinTime()));
                        userGroupNumId.setText(memberInfo.getGradeName());
                        userSchoolNameId.setText(memberInfo.getSchoolName());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Marks the screen as finished for the request still pending from initView.
        destroyed = true;
        super.onDestroy();
    }

    @OnClick({R.id.top_back_id, R.id.user_chating_id})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_id:
                finish();
                break;
            case R.id.user_chating_id:
                // Starting a chat needs the IM account stored in Preferences. With none, the user
                // gets a retry message and NimUtils.getInfo is called instead of opening a
                // session.
                if (TextUtils.isEmpty(Preferences.getUserAccount())) {
                    AndroidUtils.Toast(this, "初始化异常，请稍后重试。");
                    NimUtils.getInfo(this);
                } else {

                    SessionHelper.startP2PSession(this, userUuid);
                }
                break;
        }
    }
}
