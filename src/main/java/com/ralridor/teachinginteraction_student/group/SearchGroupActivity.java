/*
 * Looks up a class group by its join code and lets the student join it. onCreate binds the views,
 * takes the Api from RetrofitUtils and hides the result panel. Tapping the right-hand title text
 * searches with the trimmed input, or shows a toast when it is empty. A successful search fills
 * the panel with the group's avatar, name, subject, creator and school, and remembers the code in
 * searchedAccount. The join button sends that remembered code to addMember, shows a toast and
 * closes the screen on success.
 */
package com.ralridor.teachinginteraction_student.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.GroupInfo;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//搜索并加入班群
public class SearchGroupActivity extends BaseAcivity {
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.top_right_text_id)
    TextView topRightTextId;
    @BindView(R.id.search_account_id)
    EditText searchAccountId;
    @BindView(R.id.add_group_head_id)
    ImageView addGroupHeadId;
    @BindView(R.id.add_group_name_id)
    TextView addGroupNameId;
    @BindView(R.id.add_class_name_id)
    TextView addClassNameId;
    @BindView(R.id.add_teacher_name_id)
    TextView addTeacherNameId;
    @BindView(R.id.add_group_fullschooll_name_id)
    TextView addGroupFullschoollNameId;

    /**
     * Result panel looked up by plain findViewById; it stays hidden until a search succeeds.
     */
    private RelativeLayout relativeLayout;

    private Api api;

    /**
     * Join code of the group currently shown in the result panel.
     */
    private String searchedAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        // Fetched before any click handler can issue a request through api.
        api = retrofitUtils.getApi();
        initView();
        
    }

    /**
     * Convenience launcher that starts this screen from any Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        relativeLayout = (RelativeLayout) findViewById(R.id.join_group_info_id);
        topTitleId.setText(getString(R.string.select_clustered));
        topRightTextId.setText(getString(R.string.sarch_name));
        relativeLayout.setVisibility(View.GONE);

    }

    @Override
    @OnClick({R.id.top_back_id, R.id.join_group_btn_id, R.id.top_right_text_id})
    public void onClick(View view) {
        // Read and trimmed on every click, though only the search case uses it.
        String account = searchAccountId.getText().toString().trim();
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
            case R.id.top_right_text_id:
                //搜索班群功能
                if (!TextUtils.isEmpty(account)) {
                    getSearchDiscuss(account);
                } else {
                    AndroidUtils.Toast(this, getString(R.string.input_account));
                }
                break;
            case R.id.join_group_btn_id:
                //加入班群功能
                getJoin(searchedAccount);
                break;
        }
    }
    //搜索班群的详情
    private void getSearchDiscuss(final String account) {
        // Requests the group for the join code off the main thread and updates the panel on the
        // main thread.
        api.getInfoByJoinCode(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<GroupInfo>>() {

                    @Override
                    public void onNext(BaseBean<GroupInfo> groupInfoBaseBean) {
                        GroupInfo groupInfo = groupInfoBaseBean.getData();
                        // TextUtils.isEmpty covers both null and "", and either one falls back to
                        // the local banqun image.
                        if (!TextUtils.isEmpty(groupInfo.getHeaderUrl())) {
                            Glide.with(SearchGroupActivity.this)
                                    .load(groupInfo.getHeaderUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.color.color_white)
                                    .transform(new GlideCircleTransform(SearchGroupActivity.this))
                                    .into(addGroupHeadId);
                        } else {
                            addGroupHeadId.setImageResource(R.mipmap.banqun);
                        }
                        addGroupNameId.setText(groupInfo.getName());
                        // Shows the subject text followed by the teacher_name string resource.
                        addClassNameId.setText(groupInfo.getSubjectStr() + getString(R.string.teacher_name));
                        addTeacherNameId.setText("" + groupInfo.getCreateUserName());
                        addGroupFullschoollNameId.setText("" + groupInfo.getCreateUserSchoolName());
                        // Set only after a successful response, so a failed search leaves the
                        // previous code and panel unchanged.
                        searchedAccount = account;
                        relativeLayout.setVisibility(View.VISIBLE);
                    }

                });
    }

    /**
     * Sends the join request for account; success is reported only through onNext.
     */
    private void getJoin(String account) {
        api.addMember(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        AndroidUtils.Toast(SearchGroupActivity.this, "加入班群成功");
                        // Closing the screen after a successful join returns to the caller.
                        finish();
                    }

                });

    }
}
