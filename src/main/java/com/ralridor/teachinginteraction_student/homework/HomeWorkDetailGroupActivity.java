/*
 * Shows one student's homework item. The screen reads its launch bundle, requests the homework
 * from the server, and fills in the question text, the attachments, the grid of the student's
 * submitted images and a reference-answer grid that can be toggled. onCreate must bind the views
 * and read the bundle before initData runs, because the request and the later view filling use
 * state, the two ids, workType and itemCount. The response is parsed on the main thread into
 * homeworkInfo and handed to setValueToView, which reads only the first question in the list. The
 * "more" button opens HomeWorkMoreInfoGroupActivity with the same bundle keys, and onPause stops
 * any playback that ResUtils is running.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.homework.adapter.QuestionDetialRecylerAdapter;
import com.ralridor.teachinginteraction_student.homework.adapter.RightAnswerAdapter;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.HomeworkInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.ResUtils;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class HomeWorkDetailGroupActivity extends BaseAcivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_core_text)
    TextView tvCoreText;
    @BindView(R.id.tv_core)
    TextView tvCore;
    @BindView(R.id.view_core)
    LinearLayout viewCore;
    @BindView(R.id.tv_question_context)
    TextView tvQuestionContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_paixu)
    RecyclerView recyclerViewPaixu;
    @BindView(R.id.view_images)
    MultiImageView imgView;
    @BindView(R.id.view_voice)
    LinearLayout voiceView;
    @BindView(R.id.view_docs)
    LinearLayout docView;
    @BindView(R.id.view_video)
    LinearLayout videoView;
    @BindView(R.id.recyclerView_right_answer)
    RecyclerView recyclerViewRightAnswer;
    @BindView(R.id.tv_is_right)
    TextView tvIsRight;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_show)
    TextView tvShow;
    /**
     * These values are copied from the launch bundle in onCreate and forwarded unchanged when the
     * more-info screen is opened.
     */
    private long workType;
    private int state;
    private long studentWorkId;
    private long homeworkId;
    private long endTime;
    private String workName;
    private long publishTime;
    private String remark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail_group);
        ButterKnife.bind(this);
        // The launching intent must carry a Bundle extra under the key "bundle", since every value
        // below is read from it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        state = bundle.getInt("state");
        workName = bundle.getString("workName");
        remark = bundle.getString("remark");
        endTime = bundle.getLong("endTime");
        publishTime = bundle.getLong("publishTime");
        studentWorkId = bundle.getLong("studentWorkId");
        homeworkId = bundle.getLong("homeworkId");
        workType = bundle.getLong("workType");
        tvRight.setText("更多");
        tvTitle.setText(workName);
        // Work types 201 and 202 use grids five columns wide and all other types use three.
        // itemCount must be set here, before initData, because setValueToView and its span lookup
        // read it.
        if (workType==201L){
            itemCount =5;
        }else if(workType==202L){
            itemCount =5;
        }else {
            itemCount =3;
        }
        // In the awaiting-marking state the label reads as pending. Otherwise a score of exactly
        // 100 counts as correct and any other score as wrong. For type 201, setValueToView later
        // replaces this label using the submitted answer's isRight flag.
        if (state == CommonData.COMMON_HOMEWORK_STATE_2) {
            tvCoreText.setVisibility(View.GONE);
            tvCore.setText("待批改");
        } else {
            tvCoreText.setVisibility(View.GONE);
            if (bundle.getInt("score") == 100) {
                tvCore.setText("正确");
            } else {
                tvCore.setText("错误");
            }

        }
        initData();
    }

    /**
     * tv_show toggles the reference-answer grid between visible and gone, and img_left closes the
     * screen. tv_right rebuilds a bundle from the saved fields so the next screen gets the same
     * keys this one was launched with.
     */
    @Override
    @OnClick({R.id.img_left, R.id.tv_right,R.id.tv_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show://参考答案显示
                if (recyclerViewRightAnswer.getVisibility()==View.GONE){
                    recyclerViewRightAnswer.setVisibility(View.VISIBLE);
                }else {
                    recyclerViewRightAnswer.setVisibility(View.GONE);
                }
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                Bundle bundle=new Bundle();
                bundle.putInt("state",state);
                bundle.putString("workName",workName);
                bundle.putLong("endTime",endTime);
                bundle.putLong("publishTime",publishTime);
                bundle.putString("remark",remark);
                bundle.putLong("studentWorkId",studentWorkId);
                bundle.putLong("homeworkId",homeworkId);
                bundle.putLong("workType",workType);
                AndroidUtils.gotoActivity(HomeWorkDetailGroupActivity.this, HomeWorkMoreInfoGroupActivity.class, true, bundle);
                break;

        }
    }

    /**
     * homeworkInfo stays null until a successful response arrives. The field value of 5 for
     * itemCount is always overwritten in onCreate.
     */
    HomeworkInfo homeworkInfo;
    QuestionDetialRecylerAdapter adapter;
    RightAnswerAdapter paixuRecylerAdapter;
    int itemCount = 5;
    /**
     * Both ids are sent as strings. State 4 calls doHomework and every other state calls
     * homeworkDetail; the two branches parse the reply the same way. The request runs on the io
     * scheduler, and the result is observed on the main thread so the views can be touched. If the
     * success flag is false, the server message is shown as a toast. An IOException while reading
     * the body is only printed, which leaves the screen unfilled.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", homeworkId + "");
        map.put("studentWorkId", studentWorkId+"");
        if (state==CommonData.COMMON_HOMEWORK_STATE_4){
            RetrofitUtils.getInstance().getApi().doHomework(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String result = value.string().toString();
                                if (JsonUtils.getSuccess(result)) {
                                    homeworkInfo = JsonUtils.getHomeworkInfo(JsonUtils.getData(result));
                                    setValueToView();
                                } else {
                                    AndroidUtils.Toast(HomeWorkDetailGroupActivity.this, JsonUtils.getMsg(result));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }else {
            RetrofitUtils.getInstance().getApi().homeworkDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String result = value.string().toString();
                                if (JsonUtils.getSuccess(result)) {
                                    homeworkInfo = JsonUtils.getHomeworkInfo(JsonUtils.getData(result));
                                    setValueToView();
                                } else {
                                    AndroidUtils.Toast(HomeWorkDetailGroupActivity.this, JsonUtils.getMsg(result));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }


    }

    /**
     * Works only on question index 0. If the info is null or the list is missing or empty, the
     * method shows a no-questions toast and closes the activity.
     */
    private void setValueToView() {
        if (homeworkInfo != null && homeworkInfo.getQuestionList()!=null&&homeworkInfo.getQuestionList().size()>0) {
            tvQuestionContext.setText(homeworkInfo.getQuestionList().get(0).getQuestionContent());
            // For type 201 the question images appear as a five-column grid through
            // RightAnswerAdapter, and correctness comes from getIsRight() == 2, overriding the
            // label set in onCreate. Other types show the images in the MultiImageView.
            if (workType==201L) {
                if (homeworkInfo.getQuestionList().get(0).getUserSubmitAnswer().getIsRight()==2){
                    tvCore.setText( "正确");
                }else {
                    tvCore.setText("错误");
                }
                recyclerViewPaixu.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.GONE);
                GridLayoutManager manager = new GridLayoutManager(this, 5);
                recyclerViewPaixu.setLayoutManager(manager);
                paixuRecylerAdapter=new RightAnswerAdapter(this,homeworkInfo.getQuestionList().get(0).getResImgList(),workType);
                recyclerViewPaixu.setAdapter(paixuRecylerAdapter);
                ViewGroup.LayoutParams vl = recyclerViewPaixu.getLayoutParams();
                // Each row is 100dp, and a partial row adds 100 more. For example, 10 images give
                // 200dp, while 7 images give 700 / 5 = 140, plus 100, for 240dp.
                if (homeworkInfo.getQuestionList().get(0).getResImgList().size() % 5 == 0) {
                    vl.height = DensityUtil.dip2px(this, homeworkInfo.getQuestionList().get(0).getResImgList().size() * 100 / 5);
                } else {
                    vl.height = DensityUtil.dip2px(this, homeworkInfo.getQuestionList().get(0).getResImgList().size() * 100 / 5 + 100);
                }
                recyclerViewPaixu.setLayoutParams(vl);
            }else{
                recyclerViewPaixu.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                ResUtils.setImgView(this, imgView, homeworkInfo.getQuestionList().get(0).getResImgList());
            }
            ResUtils.setVideoView(this, videoView, homeworkInfo.getQuestionList().get(0).getResVideoList());
            ResUtils.setVoiceView(this, voiceView, homeworkInfo.getQuestionList().get(0).getResAudioList());
            ResUtils.setDocView(this, docView, homeworkInfo.getQuestionList().get(0).getResDocList());
            GridLayoutManager manager = new GridLayoutManager(this, itemCount);
            adapter = new QuestionDetialRecylerAdapter(this, homeworkInfo.getQuestionList().get(0),workType);
            // Returning itemCount makes an item fill the whole row, whatever the column count.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    int type = adapter.getItemViewType(i);
                    // title rows span the full width
                    if (type == 111) {
                        return itemCount;
                    } else if (type == 11111) {
                        return itemCount;
                    } else {
                        return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

            // The height starts at 150dp, or at 200dp when the last row is partial, plus 100dp per
            // row of submitted images. With 3 columns and 4 images: 400 / 3 = 133, so 200 + 133 =
            // 333dp.
            ViewGroup.LayoutParams vl = recyclerView.getLayoutParams();
            if (homeworkInfo.getQuestionList().get(0).getUserSubmitAnswer().getResImgList().size() % itemCount == 0) {
                vl.height = DensityUtil.dip2px(this, 150 + homeworkInfo.getQuestionList().get(0).getUserSubmitAnswer().getResImgList().size() * 100 / itemCount);
            } else {
                vl.height = DensityUtil.dip2px(this, 200 + homeworkInfo.getQuestionList().get(0).getUserSubmitAnswer().getResImgList().size() * 100 / itemCount);
            }
            recyclerView.setLayoutParams(vl);

            //参考答案赋值
            if (homeworkInfo.getQuestionList().size()>0&&homeworkInfo.getQuestionList().get(0).getAnswerContent().size()>0) {
                RightAnswerAdapter rightAnswerAdapter=new RightAnswerAdapter(this, homeworkInfo.getQuestionList().get(0).getAnswerContent().get(0).getResImgList(),workType);
                    GridLayoutManager  manager2= new GridLayoutManager(this, itemCount);
                    adapter = new QuestionDetialRecylerAdapter(this, homeworkInfo.getQuestionList().get(0), workType);
                    manager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int i) {
                            return 1;
                        }
                    });
                    recyclerViewRightAnswer.setLayoutManager(manager2);
                    recyclerViewRightAnswer.setAdapter(rightAnswerAdapter);
                }

                // When answerContent is empty, vl2 keeps the height the layout already gave it.
                ViewGroup.LayoutParams vl2 = recyclerViewRightAnswer.getLayoutParams();
                if (homeworkInfo.getQuestionList().size()>0&&homeworkInfo.getQuestionList().get(0).getAnswerContent().size()>0) {
                if (homeworkInfo.getQuestionList().get(0).getAnswerContent().get(0).getResImgList().size() % itemCount == 0) {
                    vl2.height = DensityUtil.dip2px(this,homeworkInfo.getQuestionList().get(0).getAnswerContent().get(0).getResImgList().size() * 100 / itemCount);
                } else {
                    vl2.height = DensityUtil.dip2px(this, homeworkInfo.getQuestionList().get(0).getAnswerContent().get(0).getResImgList().size() * 100 / itemCount+100);
                }
            }
            recyclerViewRightAnswer.setLayoutParams(vl2);
            // The right/wrong marker is hidden in every case.
            tvIsRight.setVisibility(View.GONE);

            // The toggle button and its label appear only when the first reference answer has
            // images. Type 201 labels it as the correct answer and other types as a reference
            // answer. An empty answerContent leaves both views as they were.
            if (homeworkInfo.getQuestionList().size()>0&&homeworkInfo.getQuestionList().get(0).getAnswerContent().size()>0) {
                if (homeworkInfo.getQuestionList().get(0).getAnswerContent().get(0).getResImgList().size() <= 0) {
                    tvShow.setVisibility(View.GONE);
                    tvContext.setVisibility(View.GONE);
                } else {
                    tvShow.setVisibility(View.VISIBLE);
                    if (workType == 201L) {
                        tvContext.setText("正确答案：");
                    } else {
                        tvContext.setText("参考答案：");
                    }
                    tvContext.setVisibility(View.VISIBLE);

                }
            }

        }else{
            AndroidUtils.Toast(this,"没有题目");
            finish();
        }
    }

    /**
     * Stops any playback that ResUtils is running once the screen loses the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ResUtils.stopPlay();
    }
}
