/*
 * Shows one homework detail screen: it reads the homework's values from the "bundle" extra of the
 * starting intent, sets up the score header by state, then fetches the homework from the server
 * and fills the record views. onCreate must bind the views through ButterKnife before using any of
 * them, and it calls initData last. initData chooses doHomework or homeworkDetail by state, and on
 * a successful response it stores the parsed HomeworkInfo and calls setValueToView on the main
 * thread. setValueToView inflates a layout chosen by workType into viewStem and shows the first
 * submitted video thumbnail or image, while onClick either closes the screen or opens the
 * more-info screen.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.HomeworkInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.MediaActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;
import com.ralridor.teachinginteraction_student.view.MyImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The view fields below stay null until ButterKnife.bind runs in onCreate.
 */
public class HomeWorkDetailStemAcivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_core)
    TextView tvCore;
    @BindView(R.id.tv_dpg)
    TextView tvDpg;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.view_score)
    RelativeLayout viewScore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * This id comes from com.tt.R rather than the app's own R class, and the layout must still
     * contain a view with it or binding fails.
     */
    @BindView(com.tt.R.id.image)
    MyImageView image;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.view_add)
    RelativeLayout viewAdd;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.view_stem)
    LinearLayout viewStem;

    /**
     * A CommonData homework state; it picks both the score header layout and which endpoint
     * initData calls.
     */
    private int state;
    private String workName;
    private String remark;
    private long endTime;
    private long publishTime;
    private long studentWorkId;
    private long homeworkId;
    /**
     * Selects the inflated stem layout and the media shown: 103 selects video, 102 and every other
     * value select an image.
     */
    private long workType;
    private String className;

    /**
     * Null until a request succeeds; setValueToView reads it and must only run after it has been
     * assigned.
     */
    HomeworkInfo homeworkInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail_stem);
        // Must run before any bound view is touched below, since it is what assigns them.
        ButterKnife.bind(this);

        // The caller must supply a "bundle" extra; a key it leaves out reads back as 0 for the
        // numeric getters and null for getString.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        state = bundle.getInt("state");
        workName = bundle.getString("workName");
        remark = bundle.getString("remark");
        endTime = bundle.getLong("endTime");
        publishTime = bundle.getLong("publishTime");
        studentWorkId = bundle.getLong("studentWorkId");
        homeworkId = bundle.getLong("homeworkId");
        workType = bundle.getLong("workType");
        className = bundle.getString("className");

        if (state == CommonData.COMMON_HOMEWORK_STATE_2) {  // 待评分
            tvCore.setVisibility(View.GONE);
            tvRate.setVisibility(View.GONE);
            tvDpg.setVisibility(View.VISIBLE);
        } else if (state == CommonData.COMMON_HOMEWORK_STATE_3) {  // 已评分
            // score is read only in this branch; for example a score of 3 shows "3分" with
            // tv_stem_3, and any value outside 1 to 4, such as 0 or 5, falls through to tv_stem_1.
            int score = bundle.getInt("score");
            tvCore.setText(score + "分");
            if (score == 1){
                tvRate.setText(R.string.tv_stem_1);
            } else if (score == 2){
                tvRate.setText(R.string.tv_stem_2);
            } else if (score == 3){
                tvRate.setText(R.string.tv_stem_3);
            }else if (score == 4){
                tvRate.setText(R.string.tv_stem_4);
            } else {
                tvRate.setText(R.string.tv_stem_1);
            }

            tvRate.setVisibility(View.VISIBLE);
            tvDpg.setVisibility(View.GONE);

        } else {
            // Any other state hides the whole score area rather than the individual score views.
            viewScore.setVisibility(View.GONE);
        }

        tvTitle.setText(workName);
        tvRight.setText("更多");

        //获取数据
        initData();

    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        // Both ids are sent as strings built by concatenation, so a homeworkId of 42 is sent as
        // "42".
        map.put("homeworkId", "" + homeworkId);
        map.put("studentWorkId", "" + studentWorkId);

        // State 4 uses doHomework and every other state uses homeworkDetail; both branches handle
        // the response in the same way.
        if (state == CommonData.COMMON_HOMEWORK_STATE_4) {
            // The request runs on an io thread and onNext runs on the main thread, so reading the
            // body and updating views both happen there.
            RetrofitUtils.getInstance().getApi().doHomework(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The body can be read only once. On IOException the trace is
                                // printed, a toast shown and the views stay unfilled.
                                String response = responseBody.string();
                                // When the server reports failure its message is toasted and
                                // homeworkInfo keeps its old value, so the record views stay
                                // unfilled.
                                if (JsonUtils.getSuccess(response)) {
                                    homeworkInfo = JsonUtils.getHomeworkInfo(JsonUtils.getData(response));
                                    setValueToView();
                                } else {
                                    AndroidUtils.Toast(HomeWorkDetailStemAcivity.this, JsonUtils.getMsg(response));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AndroidUtils.Toast(HomeWorkDetailStemAcivity.this, "数据读取失败");
                            }
                        }
                    });
        } else {
            // Same handling as the doHomework branch, only the endpoint differs.
            RetrofitUtils.getInstance().getApi().homeworkDetail(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String response = responseBody.string();
                                if (JsonUtils.getSuccess(response)) {
                                    homeworkInfo = JsonUtils.getHomeworkInfo(JsonUtils.getData(response));
                                    setValueToView();
                                } else {
                                    AndroidUtils.Toast(HomeWorkDetailStemAcivity.this, JsonUtils.getMsg(response));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AndroidUtils.Toast(HomeWorkDetailStemAcivity.this, "数据读取失败");
                            }
                        }
                    });
        }
    }

    /**
     * Fills the record section from homeworkInfo after each successful response.
     */
    private void setValueToView() {
        // The add area is hidden, so the section only shows what was submitted.
        viewAdd.setVisibility(View.GONE);
        //时间
        if (homeworkInfo.getSubmitTime() == 0) {
            tvDate.setText("记录日期：--");
        } else {
            tvDate.setText("记录日期：" + TimeUtils.formatTime3(homeworkInfo.getSubmitTime()));
        }

        // 103 inflates view_stem_2, 102 inflates view_stem_3 and any other type inflates
        // view_stem_1; inflating with a null parent leaves the XML root's layout parameters
        // unapplied, and each call appends one more child to viewStem.
        if (workType == 103){
            tvAdd.setText("添加视频");
            View viewStem = LayoutInflater.from(this).inflate(R.layout.view_stem_2, null);
            this.viewStem.addView(viewStem);
        } else if (workType == 102){
            tvAdd.setText("添加图片");
            View viewStem = LayoutInflater.from(this).inflate(R.layout.view_stem_3, null);
            this.viewStem.addView(viewStem);
        } else {
            tvAdd.setText("添加图片");
            View viewStem = LayoutInflater.from(this).inflate(R.layout.view_stem_1, null);
            this.viewStem.addView(viewStem);
        }
        //班级
        tvClass.setText(className);
        //姓名
        tvName.setText(AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_NAME_KEY));

        // Only the first question's submitted answer is shown, and an empty question list leaves
        // the image unset.
        if (homeworkInfo.getQuestionList().size()>0){
            AnswerInfo answerInfo = homeworkInfo.getQuestionList().get(0).getUserSubmitAnswer();

            if (workType == 103){
                // A null or empty video list skips this block, so no thumbnail is loaded and
                // imgPlay keeps its layout visibility.
                if (answerInfo.getResVideoList()!=null && answerInfo.getResVideoList().size()>0){
                    ResItemInfo resItemInfo = answerInfo.getResVideoList().get(0);
                    // The placeholder drawable shows until the thumbnail loads.
                    Glide.with(this).load(resItemInfo.getThumbnail()).placeholder(R.drawable.shape_button_gray).into(image);
                    imgPlay.setVisibility(View.VISIBLE);
                    // This replaces the listener ButterKnife put on imgPlay, so a tap opens
                    // MediaActivity with the item's key as "videoId" instead of going through
                    // onClick.
                    imgPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HomeWorkDetailStemAcivity.this,MediaActivity.class);
                            intent.putExtra("videoId",resItemInfo.getKey());
                            startActivity(intent);
                        }
                    });
                }
            } else {
                if (answerInfo.getResImgList()!=null && answerInfo.getResImgList().size()>0){
                    ResItemInfo resItemInfo = answerInfo.getResImgList().get(0);
                    // For images the item's key itself is passed to Glide as the source to load.
                    Glide.with(this).load(resItemInfo.getKey()).placeholder(R.drawable.shape_button_gray).into(image);
                    // Replacing the listener bound by ButterKnife means taps on image no longer
                    // reach onClick.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }
        }

    }

    /**
     * These ids match the views whose listeners the binding class installs, and each tap arrives
     * here after debouncing.
     */
    @OnClick({R.id.img_left, R.id.tv_right, com.tt.R.id.image, R.id.img_play})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                // Forwards the same values this screen received except workType, className and
                // score.
                Bundle bundle = new Bundle();
                bundle.putInt("state", state);
                bundle.putString("workName", workName);
                bundle.putLong("endTime", endTime);
                bundle.putLong("publishTime", publishTime);
                bundle.putString("remark", remark);
                bundle.putLong("studentWorkId", studentWorkId);
                bundle.putLong("homeworkId", homeworkId);
                AndroidUtils.gotoActivity(HomeWorkDetailStemAcivity.this, HomeWorkMoreInfoActivity.class, true, bundle);
                break;

            // image and img_play do nothing here; their taps are handled by the listeners set in
            // setValueToView once data loads.
            case com.tt.R.id.image:
                break;
            case R.id.img_play:
                break;
            default:
                break;
        }

    }
}
