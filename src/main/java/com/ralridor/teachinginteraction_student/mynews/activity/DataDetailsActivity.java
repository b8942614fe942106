/*
 * Shows the detail page for one shared item passed in the intent: a student's homework answer when
 * the int extra "type" is 2 (a HomeWorkShow item), otherwise shared material (a ListShareToMe
 * item), with a two-tab pager of comment and like lists below. onCreate fixes the order: views and
 * stubs are looked up, initFragment reads the intent item and sets refId, type and classGroupId,
 * and only then do the header renderers and the like-status request use those fields. Sending,
 * liking, unliking and deleting each call the server through RxJava, get the result on the main
 * thread, and on success call initFragment to reload the lists. The shared player field keeps the
 * last created audio player so the back paths and onDestroy can stop it, and a layout listener
 * lifts the comment bar above the soft keyboard.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.CommentUser;
import com.ralridor.teachinginteraction_student.bean.HomeWorkShow;
import com.ralridor.teachinginteraction_student.bean.ListShareToMe;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.mynews.fragment.DianZanFragment;
import com.ralridor.teachinginteraction_student.mynews.fragment.PingLunFragment;
import com.ralridor.teachinginteraction_student.mynews.widgets.ExpandTextView;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.CommonUtils;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MyDate;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.QuestionContent;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.CustomViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料详情
 */

public class DataDetailsActivity extends BaseAcivity implements PingLunFragment.OnItemListen {

    @BindView(R.id.data_details_swipeRefreshLayout_id)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.top_back_id)
    ImageView topBackId;
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    /**
     * Hidden in initView together with newsPinglunId; this page uses dataDianzanId and
     * dataPinglunId for liking and commenting instead.
     */
    @BindView(R.id.new_dianzai_id)
    TextView newDianzaiId;
    @BindView(R.id.news_pinglun_id)
    TextView newsPinglunId;
    /**
     * Holds the two list fragments; initFragment gives it a new adapter on each call.
     */
    @BindView(R.id.data_details_viewPager_id)
    CustomViewPager dataDetailsViewPagerId;
    /**
     * Linked to the pager on each initFragment call; its tab labels come from the adapter's
     * getPageTitle, that is from title.
     */
    @BindView(R.id.data_tabLayout_id)
    TabLayout dataTabLayoutId;
    /**
     * Like button; its left drawable shows whether the current user has liked this item, and
     * isDianZan, getDianZan and getCancelDianZan each set it.
     */
    @BindView(R.id.data_dianzan_id)
    TextView dataDianzanId;
    /**
     * Tapping it shows the soft keyboard and the comment input bar.
     */
    @BindView(R.id.data_pinglun_id)
    TextView dataPinglunId;
    /**
     * Replaced by a new list on every initFragment call; index 0 is the comment list and index 1
     * the like list, the order that title and setCurrentItem(1) rely on.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels matched to fragments by index: comments first, likes second.
     */
    private String[] title = {"评论", "点赞"};
    @BindView(R.id.news_head_id)
    ImageView newsHeadId;
    @BindView(R.id.nameTv)
    TextView nameTv;
    /**
     * Material description; initData hides it when the description is null or empty.
     */
    @BindView(R.id.contentTv)
    ExpandTextView contentTv;
    @BindView(R.id.news_title_id)
    TextView newsTitleId;
    //资料分享的时间
    @BindView(R.id.news_time_id)
    TextView newsTimeId;
    //分享给那个老师
    @BindView(R.id.news_share_teacher_name_id)
    TextView newsShareTeacherNameId;
    //分享到哪个班级
    @BindView(R.id.news_class_id)
    TextView newsClassId;
    /**
     * Header of the material layout; hidden in homework mode, while homeworkshowid is hidden in
     * material mode, so only one of the two shows.
     */
    @BindView(R.id.mynews_show_id)
    RelativeLayout mynewsshowid;
    /**
     * Body stub for material, inflated once in initData with a layout picked by resource kind; a
     * ViewStub can be inflated only once, so initData must not run twice.
     */
    private ViewStub viewStub;
    /**
     * Body stub for homework, inflated with work_show1 in initUserWork; its inflated views are
     * found by id right after.
     */
    private ViewStub viewStub1;
    //case1:doc,pdf
    public static final int TYPE_DOC = 1;
    //case2:录音
    public static final int TYPE_VOICE = 2;
    //case3:图片
    public static final int TYPE_IMAGE = 3;
    //case4:视频
    public static final int TYPE_VIDEO = 4;
    //case5:超星
    public static final int TYPE_OUTSIDE = 5;
    //作业显示界面
    @BindView(R.id.homework_show_id)
    RelativeLayout homeworkshowid;
    /**
     * Teacher avatar of the homework header, circle-cropped when a URL is present.
     */
    @BindView(R.id.teacher_head_id)
    ImageView teacherHeadId;
    @BindView(R.id.teach_name)
    TextView teachName;
    @BindView(R.id.work_time_id)
    TextView workTimeId;
    /**
     * Teacher's share message of the homework header.
     */
    @BindView(R.id.share_tips_id)
    ExpandTextView shareTipsId;
    //发送
    @BindView(R.id.send_id)
    ImageView sendId;
    /**
     * Comment input; initView applies the emoji filters, and getSend sends its trimmed text.
     */
    @BindView(R.id.message_content_id)
    EditText messageContentId;
    /**
     * Root layout that setupUI walks to give every non-text view a keyboard-hiding touch listener.
     */
    @BindView(R.id.mainlayout)
    RelativeLayout mainlayout;
    //事件类型是作业的数据
    private HomeWorkShow.DataBean.ItemsBean dataBeans;
    //事件类型是资料的数据
    private ListShareToMe.ItemsBean itemsBean1;

    //TYPE_ANSWER:解析
    public static final int TYPE_ANSWER = 4;
    //TYPE_FILL:填空
    public static final int TYPE_FILL = 3;
    /**
     * Comment input bar: shown when the comment button is tapped or a reply starts, hidden by any
     * touch outside the EditText, and raised above the keyboard by setInput.
     */
    @BindView(R.id.message_send_id)
    LinearLayout messageSendId;
    //单选
    public static final int TYPE_SINGLE = 1;
    //判断
    public static final int TYPE_JUDGE = 2;
    /**
     * Set in onCreate; initAddShare and getOtherUrl use it, while the other requests fetch the Api
     * from RetrofitUtils.getInstance() on each call.
     */
    private Api api;

    //评论的id
    private String commentId = "0";

    /**
     * Order matters: bind first so bound views exist, initView before the renderers because it
     * finds both stubs, and initFragment before initUserWork, initData and isDianZan because it
     * loads dataBeans or itemsBean1 and sets refId, type and classGroupId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_details);
        ButterKnife.bind(this);
        RetrofitUtils util = RetrofitUtils.getInstance();
        api = util.getApi();
        initView();
        initFragment();
        // A missing "type" extra defaults to 0 and so takes the material path.
        if (getIntent().getIntExtra("type", 0) == 2) {
            //作业界面
            initUserWork();
        } else {
            initData();
        }
        //初始化是否点赞
        isDianZan();
        // Sets the pull-to-refresh handler that rebuilds the lists after a delay.
        initListen();
        // Runs after the stub content is inflated, so those views get the touch listener too;
        // views added to the tree after this call are not walked.
        setupUI(mainlayout);
        // Keeps the comment bar above the soft keyboard for the life of the window.
        setInput();
    }

    /**
     * Guard so the view-count request goes out once per activity instance even though initFragment
     * runs many times.
     */
    private boolean shareHitSent;

    //点击进入该页面后，调用该接口
    private void initAddShare(int mediaId) {
        // The flag is set before the request rather than on success, so a failed request is not
        // sent again by later initFragment calls.
        if (shareHitSent) return;
        shareHitSent = true;
        // The reply is not used; onNext does nothing with it.
        api.addShareHit(mediaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                    }
                });

    }

    //作业界面
    private LinearLayout questionType;
    /**
     * These three containers, with questionType, are found only after viewStub1 inflates in
     * initUserWork; initWorkShow fills them, so it must run after those lookups.
     */
    private LinearLayout answerType;
    private LinearLayout rightAnswer;

    //type==2(作业界面)
    private void initUserWork() {
        //头像
        if (!TextUtils.isEmpty(dataBeans.getTeacherHeadUrl())) {
            // Loads the avatar circle-cropped with full disk caching, showing a white placeholder
            // while loading.
            Glide.with(this).load(dataBeans.getTeacherHeadUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_white).transform(new GlideCircleTransform(this)).into(teacherHeadId);
        } else {
            // Taken when the URL is null or empty, since TextUtils.isEmpty is true for both.
            teacherHeadId.setImageResource(R.mipmap.img);
        }
        //老师的名字
        teachName.setText(dataBeans.getTeacherName());
        //分享语
        shareTipsId.setText(dataBeans.getShareTips());
        //分享时间
        workTimeId.setText(MyDate.getTime(dataBeans.getInDate()));
        //加载不同的布局文件
        viewStub1.setLayoutResource(R.layout.work_show1);
        // After inflating, the stub is replaced by work_show1, and the findViewById calls below
        // resolve into that content; they would return null before this line.
        viewStub1.inflate();
        //题目内容
        TextView questionContent = (TextView) findViewById(R.id.homework_show_content);
        //选项的布局
        LinearLayout homeContent = (LinearLayout) findViewById(R.id.view_choose_answers);
        //题目的问题布局
        LinearLayout questionId = (LinearLayout) findViewById(R.id.view_question_content_id);
        //作业的名字
        TextView homework_name = (TextView) findViewById(R.id.homework_name_id);
        //学生的名字
        TextView student_name = (TextView) findViewById(R.id.student_name_id);
        //正确答案
        TextView answer_content_id = (TextView) findViewById(R.id.answer_content_id);
        //问题中形式的图片语音等
        questionType = (LinearLayout) findViewById(R.id.question_onther_type_id);
        //学生提交的答案
        answerType = (LinearLayout) findViewById(R.id.my_anwer_id);
        //题解布局
        rightAnswer = (LinearLayout) findViewById(R.id.right_answer_id);
        //设置题目
        questionContent.setText(Html.fromHtml(dataBeans.getQuestionInfo().getQuestionContent(), null, new MxgsaTagHandler(this)));
        //设置作业的名字
        homework_name.setText(dataBeans.getHomeworkName());
        //设置学生的名字
        student_name.setText(dataBeans.getStudentName());
        //初始化题目(题目,学生的答案,题解的图片语音等)
        initWorkShow(dataBeans);
        // 1 is single choice, 2 true/false, 3 fill-in and 4 answer with a resolve; any other value
        // adds no answer views.
        switch (dataBeans.getQuestionInfo().getQuestionType()) {
            case TYPE_SINGLE:
                // Joins the signs of all correct answers with no separator, so correct answers A
                // and C show as "AC"; when the list is empty the label keeps its layout text.
                if (dataBeans.getQuestionInfo().getRightAnswer().size() > 0) {
                    String content = "";
                    for (HomeWorkShow.DataBean.ItemsBean.QuestionInfoBean.RightAnswerBean rightAnswerBean : dataBeans.getQuestionInfo().getRightAnswer()) {
                        content = content + rightAnswerBean.getSign();
                    }
                    if (!TextUtils.isEmpty(content)) {
                        answer_content_id.setText("正确答案:  " + content);
                    }
                }
                // Options are laid out in two side-by-side columns instead of one list.
                homeContent.setOrientation(LinearLayout.HORIZONTAL);
                // One params object serves both columns: width 0 with weight 1 splits the row
                // evenly, so each column takes half.
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                LinearLayout linearLayout1=new LinearLayout(this);
                linearLayout1.setOrientation(LinearLayout.VERTICAL);
                linearLayout1.setLayoutParams(layoutParams);
                // 10dp inner padding on the facing sides keeps a 20dp gap between the two columns.
                linearLayout1.setPadding(0,0, DensityUtil.dip2px(this,10),0);

                LinearLayout linearLayout2=new LinearLayout(this);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setLayoutParams(layoutParams);
                linearLayout2.setPadding(DensityUtil.dip2px(this,10),0,0,0);

                // Each option adds a TextView and an ImageView to one column.
                for (int i = 0; i < dataBeans.getQuestionInfo().getAnswerContent().size(); i++) {
                    TextView textView = new TextView(this);
                    ImageView imageView=new ImageView(this);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    //赋值选项数据
                    textView.setText(Html.fromHtml(new StringBuilder()
                                    .append(dataBeans.getQuestionInfo().getAnswerContent().get(i).getSign())
                                    .append(".")
                                    .append(dataBeans.getQuestionInfo().getAnswerContent().get(i).getContent())
                                    .toString()
                            , null,new MxgsaTagHandler(this)));
                    // Substring match on the submitted answer: with submitted "AC", options A and
                    // C turn green and B stays white.
                    if (dataBeans.getQuestionInfo().getUserSubmitAnswer().getContent().contains(dataBeans.getQuestionInfo().getAnswerContent().get(i).getSign())) {
                        textView.setTextColor(getResources().getColor(com.just.library.R.color.white));
                        textView.setBackgroundResource(R.drawable.shape_green);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.dianzan_color));
                        textView.setBackgroundResource(R.drawable.shape_bg_white);
                    }
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    // Option rows are 50dp tall and option images 200dp, each with a 10dp top
                    // margin.
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50));
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 200));
                    layoutParams2.setMargins(0, DensityUtil.dip2px(this, 10), 0, 0);
                    layoutParams3.setMargins(0, DensityUtil.dip2px(this, 10), 0, 0);
                    textView.setLayoutParams(layoutParams2);
                    // Only the first image of an option is loaded; with no image the ImageView is
                    // still added, with default layout params.
                    if (dataBeans.getQuestionInfo().getAnswerContent().get(i).getResInfo().getResImgList().size()>0){
                        Glide.with(this).load(dataBeans.getQuestionInfo().getAnswerContent().get(i).getResInfo().getResImgList().get(0).getKey()).into(imageView);
                        imageView.setLayoutParams(layoutParams3);
                    }
                    // Even indexes go to the left column and odd to the right, so A(0) and C(2)
                    // sit left and B(1) right.
                    if (i % 2 == 0) {
                        linearLayout1.addView(textView);
                        linearLayout1.addView(imageView);
                    } else {
                        linearLayout2.addView(textView);
                        linearLayout2.addView(imageView);
                    }
                }
                //将答案的布局添加到主布局上
                homeContent.addView(linearLayout1);
                homeContent.addView(linearLayout2);
                break;
            // True/false uses the sign of the first correct answer only, and lays options in one
            // column.
            case TYPE_JUDGE:
                if (dataBeans.getQuestionInfo().getRightAnswer().size() > 0) {
                    answer_content_id.setText("正确答案:  " + dataBeans.getQuestionInfo().getRightAnswer().get(0).getSign());
                }
                for (int i = 0; i < dataBeans.getQuestionInfo().getAnswerContent().size(); i++) {
                    TextView textView = new TextView(this);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    textView.setText(dataBeans.getQuestionInfo().getAnswerContent().get(i).getSign() + "." + dataBeans.getQuestionInfo().getAnswerContent().get(i).getContent());
                    // Unlike single choice, this compares the whole submitted content with the
                    // option content for equality, not the sign.
                    if (dataBeans.getQuestionInfo().getUserSubmitAnswer().getContent().equals(dataBeans.getQuestionInfo().getAnswerContent().get(i).getContent())) {
                        textView.setTextColor(getResources().getColor(com.just.library.R.color.white));
                        textView.setBackgroundResource(R.drawable.shape_green);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.dianzan_color));
                        textView.setBackgroundResource(R.drawable.shape_bg_white);
                    }
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50));
                    layoutParams2.setMargins(0, DensityUtil.dip2px(this, 10), 0, 0);
                    textView.setLayoutParams(layoutParams2);
                    homeContent.addView(textView);
                }
                break;
            // Fill-in shows the student's answer in one line; the correct answer is the content of
            // the first right-answer entry.
            case TYPE_FILL:
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textView.setText("我的答案:  " + dataBeans.getQuestionInfo().getUserSubmitAnswer().getContent());
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 20));
                layoutParams2.setMargins(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10), 0, 0);
                textView.setLayoutParams(layoutParams2);
                homeContent.addView(textView);
                if (dataBeans.getQuestionInfo().getRightAnswer().size() > 0) {
                    answer_content_id.setText("正确答案:  " + dataBeans.getQuestionInfo().getRightAnswer().get(0).getContent());
                }
                break;
            // The student's answer goes under the options while the resolve text, in red, goes
            // under the question; with no resolve the red view stays empty.
            case TYPE_ANSWER:
                TextView tv_userAnswer = new TextView(this);
                TextView tv_rightAnswer = new TextView(this);
                tv_userAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv_rightAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv_rightAnswer.setTextColor(getResources().getColor(R.color.red));
                tv_userAnswer.setText("我的答案:  " + dataBeans.getQuestionInfo().getUserSubmitAnswer().getContent());
                if (dataBeans.getQuestionInfo().getResolve() != null) {
                    tv_rightAnswer.setText("题目答案:  " + dataBeans.getQuestionInfo().getResolve().getContent());
                }
                tv_userAnswer.setBackgroundColor(getResources().getColor(R.color.grayish));
                tv_rightAnswer.setBackgroundColor(getResources().getColor(R.color.grayish));

                // One params object is shared by both views: full width, wrapped height, 10dp top
                // margin.
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.setMargins(0, DensityUtil.dip2px(this, 10), 0, 0);
                tv_userAnswer.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 10));
                tv_rightAnswer.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 10));
                tv_userAnswer.setLayoutParams(layoutParams3);
                tv_rightAnswer.setLayoutParams(layoutParams3);
                homeContent.addView(tv_userAnswer);
                questionId.addView(tv_rightAnswer);
                break;
            // Unknown question types show only the content already set above.
            default:
                break;
        }
    }

    //加载每个问题的图片,文字
    private void initWorkShow(HomeWorkShow.DataBean.ItemsBean itemsBean) {
        // Fills three containers in turn from the question, the student's submitted answer and the
        // resolve. Each block shows only one media kind, in priority image, audio, video,
        // document; for audio, video and document only the first entry is used, while images pass
        // all keys.
        if (itemsBean.getQuestionInfo().getResInfo().getResImgList().size() > 0) {
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < itemsBean.getQuestionInfo().getResInfo().getResImgList().size(); i++) {
                photos.add(itemsBean.getQuestionInfo().getResInfo().getResImgList().get(i).getKey());
            }
            // Collects every image key so the container shows all of them, not just the first.
            QuestionContent.setImgView(this, questionType, photos, true);
        } else if (itemsBean.getQuestionInfo().getResInfo().getResAudioList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getResInfo().getResAudioList().get(0).getKey();
            // The callback stores the created player in the shared field; if several blocks create
            // one, the field keeps the last reported, and that is the one the back and destroy
            // paths stop.
            QuestionContent.setVoiceView(this, questionType, url, new QuestionContent.OnItemPlayer() {
                @Override
                public void onPlayer(Player player) {
                    DataDetailsActivity.this.player = player;

                }
            }, true);
        } else if (itemsBean.getQuestionInfo().getResInfo().getResVideoList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(this, questionType, url, true);
        } else if (itemsBean.getQuestionInfo().getResInfo().getResDocList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getResInfo().getResDocList().get(0).getKey();
            String name = itemsBean.getQuestionInfo().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(this, questionType, name, url, true);
        }
        if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResImgList().size() > 0) {
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResImgList().size(); i++) {
                photos.add(itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResImgList().get(i).getKey());
            }
            QuestionContent.setImgView(this, answerType, photos, true);
        } else if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResAudioList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(this, answerType, url, new QuestionContent.OnItemPlayer() {
                @Override
                public void onPlayer(Player player) {
                    DataDetailsActivity.this.player = player;
                }
            }, true);
        } else if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResVideoList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(this, answerType, url, true);
        } else if (itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResDocList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResDocList().get(0).getKey();
            String name = itemsBean.getQuestionInfo().getUserSubmitAnswer().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(this, answerType, name, url, true);
        }
        // A null resolve means there is no solution media, so rightAnswer is left empty.
        if (itemsBean.getQuestionInfo().getResolve() == null) return;
        if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResImgList().size() > 0) {
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < itemsBean.getQuestionInfo().getResolve().getResInfo().getResImgList().size(); i++) {
                photos.add(itemsBean.getQuestionInfo().getResolve().getResInfo().getResImgList().get(i).getKey());
            }
            QuestionContent.setImgView(this, rightAnswer, photos, true);
        } else if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResAudioList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getResolve().getResInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(this, rightAnswer, url, new QuestionContent.OnItemPlayer() {
                @Override
                public void onPlayer(Player player) {
                    DataDetailsActivity.this.player = player;
                }
            }, true);
        } else if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResVideoList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getResolve().getResInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(this, rightAnswer, url, true);
        } else if (itemsBean.getQuestionInfo().getResolve().getResInfo().getResDocList().size() > 0) {
            String url = itemsBean.getQuestionInfo().getResolve().getResInfo().getResDocList().get(0).getKey();
            String name = itemsBean.getQuestionInfo().getResolve().getResInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(this, rightAnswer, name, url, true);
        }
    }

    /**
     * The audio player last created, by initData for voice material or by the QuestionContent
     * callbacks; null when the page has no audio.
     */
    private Player player;

    //初始化
    private String type;
    /**
     * Set in initFragment from the intent item, with type "2" for homework and "3" for material:
     * refId is the good-work id or the media share id, and these fields are the target of getSend,
     * isDianZan and getDianZan.
     */
    private String refId;
    /**
     * From the "discussId" string extra in homework mode, from the item's discussId in material
     * mode.
     */
    private String classGroupId;

    /**
     * Builds new comment and like fragments and a new adapter. It runs again after refresh, send,
     * like, unlike and delete to reload the lists, while addShareHit is posted only on the first call.
     */
    private void initFragment() {
        // A new list on every call, so the adapter built below never sees fragments from an
        // earlier call.
        fragments = new ArrayList<>();
        int dataType = getIntent().getIntExtra("type", 0);
        if (dataType == 2) {
            mynewsshowid.setVisibility(View.GONE);
            // The "info" extra must hold the class that matches the mode; any other serializable
            // type makes this cast throw.
            dataBeans = (HomeWorkShow.DataBean.ItemsBean) getIntent().getSerializableExtra("info");
            refId = "" + dataBeans.getGoodWorkId();
            type = "2";
            classGroupId = getIntent().getStringExtra("discussId");
            fragments.add(PingLunFragment.instance("" + dataBeans.getGoodWorkId(), type));
            // The like list gets "0" as its last argument in homework mode and the item's
            // discussId in material mode.
            fragments.add(DianZanFragment.inStance("" + dataBeans.getGoodWorkId(), type, "0"));
            initAddShare(dataBeans.getGoodWorkId());

        } else {
            homeworkshowid.setVisibility(View.GONE);
            itemsBean1 = (ListShareToMe.ItemsBean) getIntent().getSerializableExtra("info");
            refId = "" + itemsBean1.getMediaShareId();
            type = "3";
            classGroupId = "" + itemsBean1.getDiscussId();
            fragments.add(PingLunFragment.instance("" + itemsBean1.getMediaShareId(), type));
            fragments.add(DianZanFragment.inStance("" + itemsBean1.getMediaShareId(), type, "" + itemsBean1.getDiscussId()));
            initAddShare(itemsBean1.getMediaShareId());
        }

        //初始化
        MyDataDetailAdapter adapter = new MyDataDetailAdapter(getSupportFragmentManager());
        // Each call sets a new adapter bound to the activity's support fragment manager;
        // setupWithViewPager then rebuilds the tabs from the new adapter's titles.
        dataDetailsViewPagerId.setAdapter(adapter);
        dataTabLayoutId.setupWithViewPager(dataDetailsViewPagerId);

    }

    /**
     * Reads the fragments field each time it is asked, so it serves whatever list initFragment
     * stored last.
     */
    public class MyDataDetailAdapter extends FragmentPagerAdapter {
        public MyDataDetailAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    /**
     * Walks the view tree recursively from the given root; every view that is not an EditText gets
     * a listener that hides the keyboard and the comment bar. A view holds one touch listener, so
     * this replaces any set earlier on those views.
     */
    private void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    CommonUtils.hideSoftInput(DataDetailsActivity.this, messageContentId);
                    messageSendId.setVisibility(View.GONE);
                    // Returning false leaves the touch unconsumed, so clicks and scrolls on the
                    // view still work.
                    return false;
                }

            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recurses into each child, so nested layouts at any depth are covered.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Delays the refresh on the main thread; onDestroy clears its queue so a pending refresh does
     * not run after the activity is gone.
     */
    private final Handler refreshHandler = new Handler();

    private void initListen() {
        // A pull waits 2000 ms, then rebuilds only the comment and like fragments and stops the
        // spinner; the header above is not reloaded.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initFragment();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Fills the material header and the media body; it reads itemsBean1, so initFragment must have
     * run first.
     */
    private void initData() {
        //设置头像,如果头像不为空
        if (!TextUtils.isEmpty(itemsBean1.getMediaUserHeader())) {
            Glide.with(this).load(itemsBean1.getMediaUserHeader()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_white).transform(new GlideCircleTransform(this)).into(newsHeadId);
        } else {
            newsHeadId.setImageResource(R.mipmap.img);
        }
        //名字
        nameTv.setText(itemsBean1.getMediaUserName());
        //描述
        if (!TextUtils.isEmpty(itemsBean1.getMediaDes())) {
            contentTv.setText(itemsBean1.getMediaDes());
        }
        // Visibility follows the same emptiness test as the text above, so an empty description
        // takes no space.
        contentTv.setVisibility(TextUtils.isEmpty(itemsBean1.getMediaDes()) ? View.GONE : View.VISIBLE);
        //资料名
        if (!TextUtils.isEmpty(itemsBean1.getMediaTitle())) {
            newsTitleId.setText(itemsBean1.getMediaTitle());
        }
        newsTitleId.setVisibility(TextUtils.isEmpty(itemsBean1.getMediaTitle()) ? View.GONE : View.VISIBLE);
        //时间
        newsTimeId.setText(MyDate.getTime(itemsBean1.getGmtCreate()));
        //来源于
        newsShareTeacherNameId.setText("来源于:");
        //哪个班级
        newsClassId.setText(itemsBean1.getDiscussName());
        //资料类型的选择
        int type = 0;
        // Picks the first non-empty list in the order doc, audio, image, video, outside: an item
        // with both images and a video shows only the images, and one with none stays 0 and
        // inflates nothing.
        if (itemsBean1.getResInfoVO().getResDocList().size() != 0) {//pdf，doc
            type = TYPE_DOC;
        } else if (itemsBean1.getResInfoVO().getResAudioList().size() != 0) {//语音
            type = TYPE_VOICE;
        } else if (itemsBean1.getResInfoVO().getResImgList().size() != 0) {//图片
            type = TYPE_IMAGE;
        } else if (itemsBean1.getResInfoVO().getResVideoList().size() != 0) {//视频
            type = TYPE_VIDEO;
        } else if (itemsBean1.getResInfoVO().getOutsideList().size() != 0) {//超星资料
            type = TYPE_OUTSIDE;
        }
        final List<String> photos;
        switch (type) {
            case TYPE_DOC:
                viewStub.setLayoutResource(R.layout.viewstub_pdf);
                viewStub.inflate();
                ImageView pdfHead = (ImageView) findViewById(R.id.pdf_head_id);
                TextView pdfName = (TextView) findViewById(R.id.pdf_name_id);
                pdfName.setText(itemsBean1.getResInfoVO().getResDocList().get(0).getOriginalName());
                // The extension is taken from the last dot: "notes.v2.docx" gives ".docx" and the
                // doc icon; a name without a dot gives "" and the other icon.
                String name = pdfName.getText().toString();
                String fix = "";
                if (name.contains(".")) {
                    int end = name.lastIndexOf(".");
                    fix = name.substring(end);
                }
                // The comparison is exact, so ".DOCX" or ".pdf" both get the ppt icon.
                if (".docx".equals(fix) || ".doc".equals(fix)) {
                    pdfHead.setImageResource(R.mipmap.doc);
                } else {
                    pdfHead.setImageResource(R.mipmap.ppt);
                }
                // Icon and name open the same PdfShowActivity with the first document's key as
                // "pdfUrl", whatever the extension.
                pdfHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DataDetailsActivity.this, PdfShowActivity.class);
                        intent.putExtra("pdfUrl", itemsBean1.getResInfoVO().getResDocList().get(0).getKey());
                        startActivity(intent);
                    }
                });
                pdfName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DataDetailsActivity.this, PdfShowActivity.class);
                        intent.putExtra("pdfUrl", itemsBean1.getResInfoVO().getResDocList().get(0).getKey());
                        startActivity(intent);
                    }
                });
                break;
            case TYPE_VOICE:
                viewStub.setLayoutResource(R.layout.viewstub_voice);
                viewStub.inflate();
                ImageView voicePlay = (ImageView) findViewById(R.id.voice_play_id);
                SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar_id);
                Chronometer seekTime = (Chronometer) findViewById(R.id.seekBar_time_id);
                // The player drives the play button, seek bar and timer from the inflated voice
                // layout and is kept in the shared field so it can be stopped on exit.
                player = new Player(voicePlay, seekBar, seekTime);
                // Only the first audio entry is played.
                player.setUrl(itemsBean1.getResInfoVO().getResAudioList().get(0).getKey());
                break;
            case TYPE_IMAGE:
                viewStub.setLayoutResource(R.layout.viewstub_imgbody);
                viewStub.inflate();
                MultiImageView multiImageView = (MultiImageView) findViewById(R.id.multiImagView);
                // Final so the click listener below can hand the same list to the image pager.
                photos = new ArrayList<>();
                for (int i = 0; i < itemsBean1.getResInfoVO().getResImgList().size(); i++) {
                    photos.add(itemsBean1.getResInfoVO().getResImgList().get(i).getKey());
                }
                if (photos != null && photos.size() > 0) {
                    multiImageView.setVisibility(View.VISIBLE);
                    multiImageView.setList(photos);
                    multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The tapped position is passed so the pager opens on that image.
                            ImagePagerActivity.startActivity(DataDetailsActivity.this, photos, position);
                        }
                    });
                } else {
                    multiImageView.setVisibility(View.GONE);
                }
                break;
            case TYPE_VIDEO:
                viewStub.setLayoutResource(R.layout.viewstub_videobody);
                viewStub.inflate();
                ImageView videCover = (ImageView) findViewById(R.id.iv_video_frame);
                ImageView mediaPaly = (ImageView) findViewById(R.id.iv_video_play);
                // Glide loads the cover frame from the first video's key.
                Glide.with(this).load(itemsBean1.getResInfoVO().getResVideoList().get(0).getKey()).into(videCover);
                mediaPaly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video plays in MediaActivity, which gets the first video's key as
                        // "videoId".
                        Intent intent = new Intent(DataDetailsActivity.this, MediaActivity.class);
                        intent.putExtra("videoId", itemsBean1.getResInfoVO().getResVideoList().get(0).getKey());
                        startActivity(intent);
                    }
                });
                break;
            case TYPE_OUTSIDE:
                viewStub.setLayoutResource(R.layout.viewstub_outside);
                viewStub.inflate();
                ImageView outsideImg = (ImageView) findViewById(R.id.iv_frame);
                Glide.with(this).load(itemsBean1.getResInfoVO().getOutsideList().get(0).getThumbnail()).into(outsideImg);
                outsideImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // freeFlag 1 opens ScienceActivity at once with the title and outside key;
                        // any other value first asks the server for a URL through getOtherUrl.
                        if (itemsBean1.getFreeFlag() == 1) {//免费的权限 直接跳转到超星直播
                            Intent intent = new Intent(DataDetailsActivity.this, ScienceActivity.class);
                            intent.putExtra("materialName", itemsBean1.getMediaTitle());
                            intent.putExtra("key", itemsBean1.getResInfoVO().getOutsideList().get(0).getKey());
                            startActivity(intent);
                        } else {//其他权限请求对应的url
                            getOtherUrl(itemsBean1);
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Sends the first outside entry's key to otherPermissionUrl and opens ScienceActivity with the
     * item title and the returned data string.
     */
    private void getOtherUrl(final ListShareToMe.ItemsBean itemsBean) {
        api.otherPermissionUrl(itemsBean.getResInfoVO().getOutsideList().get(0).getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        String response = stringBaseBean.getData();
                        ScienceActivity.startActivity(DataDetailsActivity.this, itemsBean.getMediaTitle(), response);
                    }
                });
    }

    /**
     * Finds both stubs by id, so it must run before initUserWork or initData; it also hides the
     * unused header counters and sets the title and tab colours.
     */
    private void initView() {
        viewStub = (ViewStub) findViewById(R.id.viewStub);
        viewStub1 = (ViewStub) findViewById(R.id.home_work_viewStub);
        newDianzaiId.setVisibility(View.GONE);
        newsPinglunId.setVisibility(View.GONE);
        topTitleId.setText("资料");
        dataTabLayoutId.setTabTextColors(getResources().getColor(R.color.news_share_text_color), getResources().getColor(R.color.select_pinglun_dianzan_color));
        dataTabLayoutId.setSelectedTabIndicatorColor(getResources().getColor(R.color.Selected_Tab_Indicator_Color));
        // Keeps emoji out of comment text typed into the input.
        messageContentId.setFilters(AndroidUtils.emojiFilters);

    }


    /**
     * Click handler bound by ButterKnife for the comment, like, send and back views.
     */
    @Override
    @OnClick({R.id.data_pinglun_id, R.id.data_dianzan_id, R.id.send_id, R.id.top_back_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_pinglun_id:
                CommonUtils.showSoftInput(DataDetailsActivity.this, messageContentId);
                messageSendId.setVisibility(View.VISIBLE);

                break;
            case R.id.data_dianzan_id:
                // isClick picks the action: true cancels with clickLikeId, false adds a like; it
                // stays false until isDianZan's reply sets it.
                if (isClick) {
                    getCancelDianZan();
                } else {
                    getDianZan();
                }

                break;
            case R.id.send_id:
                // Text that is empty after trimming is rejected with a toast and nothing is sent.
                if (!TextUtils.isEmpty(messageContentId.getText().toString().trim())) {
                    getSend();
                } else {
                    AndroidUtils.Toast(DataDetailsActivity.this, "不能发送空消息");
                }

                break;
            case R.id.top_back_id:
                // The audio is stopped before finishing so playback does not continue after the
                // page closes.
                if (player != null) {
                    player.stop();
                }
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * commentId "0" posts a top-level comment, while an id set by onItemClick makes it a reply. On
     * success it goes back to "0" so the next message is not a reply, the lists reload and the
     * input clears; on failure text and reply target stay.
     */
    private void getSend() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", messageContentId.getText().toString().trim());
        map.put("refType", type);
        map.put("refId", refId);
        map.put("commentId", commentId);
        RetrofitUtils.getInstance().getApi().addComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        commentId = "0";
                        initFragment(); //更新评论数
                        messageContentId.setText("");
                    }
                });
    }


    //点赞
    boolean isClick;
    private String clickLikeId;

    /**
     * Reads the raw JSON reply: on success data.isClick and data.clickLikeId set the like state
     * and icon; otherwise the reply's data is shown as a toast.
     */
    private void isDianZan() {
        Map<String, Object> map = new HashMap<>();
        map.put("refId", refId);
        map.put("refType", type);
        map.put("classGroupId", classGroupId);
        RetrofitUtils.getInstance().getApi().isClickLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            if (JsonUtils.getSuccess(response)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONObject object1 = jsonObject.getJSONObject("data");
                                    isClick = object1.getBoolean("isClick");
                                    clickLikeId = object1.getString("clickLikeId");
                                    if (isClick) {
                                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan_pre);
                                        // setCompoundDrawables draws with the drawable's own
                                        // bounds, so they are set first; without bounds the icon
                                        // would not show.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                                    } else {
                                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                AndroidUtils.Toast(DataDetailsActivity.this, JsonUtils.getData(response));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Cancels with the clickLikeId from the last isDianZan reply; on success the state and icon
     * return to not-liked, the lists reload and the like tab is selected.
     */
    private void getCancelDianZan() {
        RetrofitUtils.getInstance().getApi().cancelClickLike(clickLikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        isClick = false;
                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                        initFragment();
                        // Index 1 is the like tab, so the user sees the updated like list.
                        dataDetailsViewPagerId.setCurrentItem(1);
                    }
                });
    }

    /**
     * Posts a like for refId, type and classGroupId; on success the icon turns to liked, the lists
     * reload and the like tab is selected.
     */
    private void getDianZan() {
        Map<String, Object> map = new HashMap<>();
        map.put("refId", refId);
        map.put("refType", type);
        map.put("classGroupId", classGroupId);
        RetrofitUtils.getInstance().getApi().addClickLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {


                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        //此处点赞成功然后,刷新一下,数据，变成另一种状态
                        isClick = true;
                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan_pre);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                        initFragment();
                        dataDetailsViewPagerId.setCurrentItem(1);
                        // Asks for the like state again so clickLikeId holds the new like's id,
                        // which a later cancel needs.
                        isDianZan();
                    }
                });

    }

    //PingLunFragment点击回调
    @Override
    public void onItemClick(List<CommentUser.DataBean.ItemsBean> commentUsers, int position) {
        //自己的评论弹出删除dialog,否则回复该评论
        if (AppSharedPreferences.getInstance(DataDetailsActivity.this).get(MySpKey.SP_USER_ID_KEY).equals(commentUsers.get(position).getUserId())) {
            showDeleteDialog("" + commentUsers.get(position).getCommentId());
        } else {
            CommonUtils.showSoftInput(DataDetailsActivity.this, messageContentId);
            messageContentId.requestFocus();
            messageSendId.setVisibility(View.VISIBLE);
            commentId = "" + commentUsers.get(position).getCommentId();
        }
    }

    /**
     * Shows a custom dialog; both buttons dismiss it, and only the delete button also removes the
     * comment.
     */
    private void showDeleteDialog(final String conmmentId) {
        View layout = getLayoutInflater().inflate(R.layout.view_comment_delete, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(DataDetailsActivity.this);
        builder.setView(layout);
        // builder.show creates and shows the dialog and returns it, so the click handlers below
        // can dismiss it.
        final Dialog dialog = builder.show();
        TextView deleteTv = (TextView) layout.findViewById(R.id.tv_delete);
        TextView cancleTv = (TextView) layout.findViewById(R.id.tv_cancle);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delete(conmmentId);
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes the comment by id; on success shows a toast and reloads the lists.
     */
    private void delete(String conmentId) {

        RetrofitUtils.getInstance().getApi().delComment(conmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        AndroidUtils.Toast(DataDetailsActivity.this, "删除成功");
                        initFragment();
                    }
                });

    }

    /**
     * Removes pending refresh callbacks and stops any audio so nothing runs for a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
        }
    }

    /**
     * On back the audio stops first, then the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (player != null) {
                player.stop();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises the comment bar by the height of whatever covers the bottom of the window, usually
     * the soft keyboard.
     */
    private void setInput() {
        final LinearLayout rootView = (LinearLayout) findViewById(R.id.message_send_id);
        //获取屏幕根视图
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().
                addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            // 当屏幕的可见视图发生改变时，将被调用
                            @Override
                            public void onGlobalLayout() {
                                Rect rect = new Rect();
                                // 获取屏幕的可见区域
                                decorView.getWindowVisibleDisplayFrame(rect);
                                //获取屏幕根视图的高度
                                int screenHeight = decorView.getRootView().getHeight();
                                //计算被遮挡(如软键盘)的高度
                                int heightDifferent = screenHeight - rect.bottom;
                                // The cast assumes the bar's parent is a RelativeLayout; it throws
                                // if the layout changes that.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                                // Unchanged: no new layout pass, which would call this listener again without end.
                                if (layoutParams.bottomMargin == heightDifferent) return;
                                layoutParams.setMargins(0, 0, 0, heightDifferent);
                                rootView.requestLayout();
                            }
                        });
    }
}
