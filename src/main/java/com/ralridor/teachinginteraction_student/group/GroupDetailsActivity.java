/*
 * Shows a discussion group's profile. The "discussId" extra drives one API call in initView. On
 * the main thread, the result is stored in groupInfo and copied into the header image and the text
 * views. onClick handles three actions: going back, opening the member list with the same
 * discussId, and starting a private chat with the group's creator. The chat action needs
 * groupInfo, so it does nothing until the response has arrived.
 */
package com.ralridor.teachinginteraction_student.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.GroupInfo;
import com.ralridor.teachinginteraction_student.session.SessionHelper;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.MyDate;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupDetailsActivity extends BaseAcivity {

    @BindView(R.id.top_back_id)
    ImageView topBackId;
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.group_details_head_id)
    ImageView groupDetailsHeadId;
    @BindView(R.id.group_num_id)
    TextView groupNumId;
    @BindView(R.id.teacher_name_id)
    TextView teacherNameId;
    @BindView(R.id.grade_name_id)
    TextView gradeNameId;
    @BindView(R.id.subject_name_id)
    TextView subjectNameId;
    @BindView(R.id.school_name_id)
    TextView schoolNameId;
    @BindView(R.id.create_time_id)
    TextView createTimeId;
    @BindView(R.id.member_count_id)
    TextView memberCountId;
    /**
     * Null until onNext runs; onClick checks it before starting a chat.
     */
    private GroupInfo groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Runs from onCreate after ButterKnife.bind, so the views exist by the time onNext writes
        // to them.
        RetrofitUtils.getInstance().getApi()
                .getDiscussInfo(getIntent().getStringExtra("discussId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<GroupInfo>>() {
                    @Override
                    public void onNext(BaseBean<GroupInfo> groupInfoBaseBean) {
                        GroupInfo groupInfo = groupInfoBaseBean.getData();
                        // Kept in the field so a later chat click can reach the creator's uuid.
                        GroupDetailsActivity.this.groupInfo = groupInfo;
                        topTitleId.setText(GroupDetailsActivity.this.groupInfo.getName());
                        // An empty or null header URL shows the default group image. Any other URL is
                        // loaded through Glide, cropped to a circle, with white shown while
                        // loading.
                        if (GroupDetailsActivity.this.groupInfo.getHeaderUrl() != null && !"".equals(GroupDetailsActivity.this.groupInfo.getHeaderUrl())) {
                            Glide.with(GroupDetailsActivity.this)
                                    .load(GroupDetailsActivity.this.groupInfo.getHeaderUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.color.color_white)
                                    .transform(new BitmapTransformation[]{new GlideCircleTransform(GroupDetailsActivity.this)})
                                    .into(groupDetailsHeadId);
                        } else {
                            groupDetailsHeadId.setImageResource(R.mipmap.banqun);
                        }

                        groupNumId.setText(GroupDetailsActivity.this.groupInfo.getJoinCode());
                        teacherNameId.setText(GroupDetailsActivity.this.groupInfo.getCreateUserName());
                        gradeNameId.setText(GroupDetailsActivity.this.groupInfo.getGradeStr());
                        // The count is followed by 人 as its unit, so a member count of 12 shows as
                        // "12人".
                        memberCountId.setText(GroupDetailsActivity.this.groupInfo.getMemberCount() + "人");
                        subjectNameId.setText(GroupDetailsActivity.this.groupInfo.getLearnName());
                        schoolNameId.setText(GroupDetailsActivity.this.groupInfo.getCreateUserSchoolName());
                        createTimeId.setText(MyDate.getTime(GroupDetailsActivity.this.groupInfo.getGmtCreate()));
                    }
                });
    }

    @Override
    @OnClick({R.id.top_back_id, R.id.privately_chat_id, R.id.person_count_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
            case R.id.person_count_id:
                // The member list gets the discussId this activity received, not data from
                // groupInfo, so it opens even before the response arrives.
                Intent intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("discussId", getIntent().getStringExtra("discussId"));
                startActivity(intent);
                break;

            case R.id.privately_chat_id:
                // A tap on the chat view before the response arrives is ignored.
                if (groupInfo != null) {
                    SessionHelper.startP2PSession(this, groupInfo.getCreateUserUuid());
                }
                break;
        }
    }
}
