/*
 * Shows one homework's details to the student, sets up which views appear, loads the homework from
 * the server and fills the screen. onCreate copies the launch bundle into fields, sets initial
 * visibility from state and workType, and attaches an empty question list to an adapter before
 * calling initData. initData sends one of two API requests, chosen by state, and parses the reply
 * on the main thread into homeworkInfo. setValueToView reads that field, so it runs only after a
 * successful reply. When workType is 2 the submitted images fill a gallery; otherwise the
 * questions fill the list. Tapping the top-right label forwards most launch values to
 * HomeWorkMoreInfoActivity.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.QuestionListAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.infos.HomeworkInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class HomeWorkDetailActivity extends BaseAcivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_rate_self)
    TextView tvRateSelf;
    @BindView(R.id.tv_rate_class)
    TextView tvRateClass;
    /**
     * The underscore-suffixed views are hidden together with their unsuffixed partners when the
     * matching value is negative in setValueToView.
     */
    @BindView(R.id.tv_rate_self_)
    TextView tvRateSelf_;
    @BindView(R.id.tv_rate_class_)
    TextView tvRateClass_;

    @BindView(R.id.tv_score_self)
    TextView tvScoreSelf;
    @BindView(R.id.tv_score_self_)
    TextView tvScoreSelf_;
    @BindView(R.id.tv_score_class)
    TextView tvScoreClass;
    @BindView(R.id.tv_score_class_)
    TextView tvScoreClass_;

    @BindView(R.id.view_want)
    LinearLayout viewWant;
    @BindView(R.id.view_score)
    RelativeLayout viewScore;
    @BindView(R.id.view_stars)
    LinearLayout viewStars;
    @BindView(R.id.img_star_1)
    ImageView imgStar1;
    @BindView(R.id.img_star_2)
    ImageView imgStar2;
    @BindView(R.id.img_star_3)
    ImageView imgStar3;
    @BindView(R.id.img_star_4)
    ImageView imgStar4;
    @BindView(R.id.img_star_5)
    ImageView imgStar5;
    @BindView(R.id.tv_want)
    TextView tvWant;
    @BindView(R.id.tv_dpg)
    TextView tvDpg;
    @BindView(R.id.view_score_class)
    LinearLayout viewScoreClass;
    @BindView(R.id.img_newspaper)
    MultiImageView imgNewspaper;
    @BindView(R.id.view_core)
    LinearLayout viewCore;
    @BindView(R.id.tv_core)
    TextView tvCore;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Read from the launch bundle and compared with CommonData constants to choose the visible
     * views, the API call and the score layout; it is also passed to the adapter and forwarded on
     * the right-label tap.
     */
    private int state;
    private String workName;
    private long studentWorkId;
    private long homeworkId;
    private String remark;
    private long endTime;
    private long publishTime;
    /**
     * A value of 2 selects the image gallery over the question list, both in onCreate and in
     * setValueToView.
     */
    private long workType;
    /**
     * Backing list shared with the adapter; setValueToView appends to it without clearing, so
     * filling it twice would repeat every row.
     */
    private ArrayList<QuestionListItemInfo> arrayList;
    private QuestionListAdapter adapter;
    /**
     * Null until a successful response is parsed; setValueToView dereferences it without a check.
     */
    HomeworkInfo homeworkInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail);

        ButterKnife.bind(this);
        // If the launching intent has no "bundle" extra this is null and the next line throws;
        // missing keys inside it read as 0 or null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        state = bundle.getInt("state");
        workName = bundle.getString("workName");
        remark = bundle.getString("remark");
        endTime = bundle.getLong("endTime");
        publishTime = bundle.getLong("publishTime");
        studentWorkId = bundle.getLong("studentWorkId");
        homeworkId = bundle.getLong("homeworkId");
        workType = bundle.getLong("workType");
        // One of three layouts: state 2 shows tvDpg, state 3 shows the score block, and any other
        // state hides both score and comment areas.
        if (state == CommonData.COMMON_HOMEWORK_STATE_2) {

            tvDpg.setVisibility(View.VISIBLE);
            viewCore.setVisibility(View.GONE);
        } else if (state == CommonData.COMMON_HOMEWORK_STATE_3) {
            // The score is read only in this branch; a missing key yields 0, shown as "0" after
            // the int-to-String concatenation.
            int score = bundle.getInt("score");
            tvCore.setText(score + "");
            tvDpg.setVisibility(View.GONE);
            viewCore.setVisibility(View.VISIBLE);

        } else {
            viewScore.setVisibility(View.GONE);
            viewWant.setVisibility(View.GONE);
        }

        // Sets the initial list or gallery choice; setValueToView repeats the same test when it
        // fills content.
        if (workType == 2) {
            listview.setVisibility(View.GONE);
            imgNewspaper.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.VISIBLE);
            imgNewspaper.setVisibility(View.GONE);
        }

        tvTitle.setText(workName);
        // Fixed label for the right-hand header control, whose tap onClick handles.
        tvRight.setText("更多");

        arrayList = new ArrayList<>();
        // The adapter holds the same arrayList instance, so later addAll calls plus
        // notifyDataSetChanged are how rows appear.
        adapter = new QuestionListAdapter(this, HomeWorkDetailActivity.this, arrayList, state);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Called last so the views, list and adapter all exist before any response can arrive.
        initData();
    }

    private void initData() {
        // Both ids are sent as decimal strings, e.g. homeworkId 42 becomes "42".
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", homeworkId + "");
        map.put("studentWorkId", studentWorkId + "");
        // State 4 asks doHomework and every other state asks homeworkDetail; both replies are
        // parsed the same way and end in setValueToView.
        if (state == CommonData.COMMON_HOMEWORK_STATE_4) {
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // which setValueToView needs because it changes views.
            RetrofitUtils.getInstance().getApi()
                    .doHomework(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // The body can be read only once. An IOException is logged and
                                // shown as a toast, and the screen stays unfilled.
                                String response = responseBody.string();
                                // On a false success flag the server's message is shown as a toast
                                // and homeworkInfo stays as it was.
                                if (JsonUtils.getSuccess(response)) {
                                    // The field is assigned before setValueToView because that
                                    // method reads it rather than taking a parameter.
                                    homeworkInfo = JsonUtils.getHomeworkInfo(JsonUtils.getData(response));
                                    setValueToView();
                                } else {
                                    AndroidUtils.Toast(HomeWorkDetailActivity.this, JsonUtils.getMsg(response));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AndroidUtils.Toast(HomeWorkDetailActivity.this, "加载失败，请重试");
                            }
                        }
                    });

        } else {
            RetrofitUtils.getInstance().getApi()
                    .homeworkDetail(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // Same handling as the other branch; a read failure shows the
                                // retry toast and leaves the screen unfilled.
                                String response = responseBody.string();
                                if (JsonUtils.getSuccess(response)) {
                                    homeworkInfo = JsonUtils.getHomeworkInfo(JsonUtils.getData(response));
                                    setValueToView();
                                } else {
                                    AndroidUtils.Toast(HomeWorkDetailActivity.this, JsonUtils.getMsg(response));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AndroidUtils.Toast(HomeWorkDetailActivity.this, "加载失败，请重试");
                            }
                        }
                    });
        }


    }

    private void setValueToView() {
        // Gallery path: the score views depend on state, and the content is the first question's
        // submitted images.
        if (workType == 2) {
            if (state == CommonData.COMMON_HOMEWORK_STATE_2) {
                // State 2 clears the rate text and hides the class comparison block.
                tvRate.setText("");
                viewScoreClass.setVisibility(View.GONE);
            } else if (state == CommonData.COMMON_HOMEWORK_STATE_3) {
                // Values are shown with a percent sign appended, e.g. 85 becomes "85%"; negatives
                // are hidden by the checks below.
                tvRateSelf.setText(homeworkInfo.getStuObjAcy() + "%");
                tvScoreSelf.setText(homeworkInfo.getStuSubAvg() + "");
                tvRateClass.setText(homeworkInfo.getHomeObjAcy() + "%");
                tvScoreClass.setText(homeworkInfo.getHomeSubAvg() + "");
                // A negative student rate hides all four rate views, including the class rate;
                // with stuObjAcy -1 and homeObjAcy 70, the 70% is hidden too.
                if (homeworkInfo.getStuObjAcy() < 0) {
                    tvRateSelf.setVisibility(View.GONE);
                    tvRateClass.setVisibility(View.GONE);
                    tvRateSelf_.setVisibility(View.GONE);
                    tvRateClass_.setVisibility(View.GONE);
                }
                // Likewise a negative student subjective average hides both the student and class
                // score views.
                if (homeworkInfo.getStuSubAvg() < 0) {
                    tvScoreSelf.setVisibility(View.GONE);
                    tvScoreClass.setVisibility(View.GONE);
                    tvScoreSelf_.setVisibility(View.GONE);
                    tvScoreClass_.setVisibility(View.GONE);
                }
                // State 3 swaps the summary block for the side-by-side student and class block.
                viewScore.setVisibility(View.GONE);
                viewScoreClass.setVisibility(View.VISIBLE);
            } else if (state == CommonData.COMMON_HOMEWORK_STATE_4) {

            }
            // getQuestionList must not be null here; an empty list gives a toast, and tvWant is
            // left unset.
            if (homeworkInfo.getQuestionList().size() > 0) {
                // Only the first question's submitted answer is used; its getUserSubmitAnswer and
                // getResImgList must be non-null.
                ArrayList<ResItemInfo> imgArray = homeworkInfo.getQuestionList().get(0).getUserSubmitAnswer().getResImgList();
                imgNewspaper.setVisibility(View.VISIBLE);


                // Image keys are collected in list order, so a gallery position indexes the same
                // entry in phones when handed to the pager.
                List<String> phones = new ArrayList<>();
                for (int i = 0; i < imgArray.size(); i++) {
                    ResItemInfo resItemInfo = imgArray.get(i);
                    phones.add(resItemInfo.getKey());
                }
                imgNewspaper.setList(phones);
                imgNewspaper.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Opens the full-screen pager on the tapped image, with the whole key list
                        // so the user can swipe through the rest.
                        ImagePagerActivity.startActivity(HomeWorkDetailActivity.this, phones, position);
                    }
                });
                // The teacher comment is set only when at least one question exists.
                tvWant.setText(homeworkInfo.getComment());
            } else {
                AndroidUtils.Toast(HomeWorkDetailActivity.this, "没有小报提交上来");
            }
        } else {

            if (state == CommonData.COMMON_HOMEWORK_STATE_2) {
                // A negative rate prints "--" instead of the number, giving "--%"; 80 gives the
                // fixed prefix followed by "80%".
                tvRate.setText("客观题正确率 " + (homeworkInfo.getStuObjAcy() < 0 ? "--" : homeworkInfo.getStuObjAcy()) + "%");
                viewScore.setVisibility(View.VISIBLE);
                viewScoreClass.setVisibility(View.GONE);

            } else if (state == CommonData.COMMON_HOMEWORK_STATE_3) {
                // Same state-3 handling as the gallery path: percent suffix, then hide the rate or
                // score group when the student value is negative.
                tvRateSelf.setText(homeworkInfo.getStuObjAcy() + "%");
                tvScoreSelf.setText(homeworkInfo.getStuSubAvg() + "");
                tvRateClass.setText(homeworkInfo.getHomeObjAcy() + "%");
                tvScoreClass.setText(homeworkInfo.getHomeSubAvg() + "");
                if (homeworkInfo.getStuObjAcy() < 0) {
                    tvRateSelf.setVisibility(View.GONE);
                    tvRateClass.setVisibility(View.GONE);
                    tvRateSelf_.setVisibility(View.GONE);
                    tvRateClass_.setVisibility(View.GONE);
                }
                if (homeworkInfo.getStuSubAvg() < 0) {
                    tvScoreSelf.setVisibility(View.GONE);
                    tvScoreClass.setVisibility(View.GONE);
                    tvScoreSelf_.setVisibility(View.GONE);
                    tvScoreClass_.setVisibility(View.GONE);
                }
                viewScore.setVisibility(View.GONE);
                viewScoreClass.setVisibility(View.VISIBLE);
            }
            // Unlike the gallery path, the comment is set whenever this branch runs, whatever the
            // state.
            tvWant.setText(homeworkInfo.getComment());
            // Rows are appended to the adapter's list and the adapter is told to redraw;
            // getQuestionList must not be null.
            arrayList.addAll(homeworkInfo.getQuestionList());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Overrides the base class's onClick; ButterKnife routes taps on the two listed ids here.
     */
    @Override
    @OnClick({R.id.img_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:

                // The back icon just closes this screen.
                finish();
                break;
            case R.id.tv_right:
                // Forwards a subset of the launch values; workType and score are not passed on.
                Bundle bundle = new Bundle();
                bundle.putInt("state", state);
                bundle.putString("workName", workName);
                bundle.putLong("endTime", endTime);
                bundle.putLong("publishTime", publishTime);
                bundle.putString("remark", remark);
                bundle.putLong("studentWorkId", studentWorkId);
                bundle.putLong("homeworkId", homeworkId);
                AndroidUtils.gotoActivity(this, HomeWorkMoreInfoActivity.class, true, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Renders a score in one of four styles picked by code: 1 shows viewScore without icons, 2 a
     * text grade, 3 stars and 4 flowers; any other code changes nothing.
     */
    private void setScoreView(int code, int score) {
        // Level is computed before the switch even though code 1 ignores it.
        int level = getLevel(score);
        switch (code) {
            case 1:
                viewScore.setVisibility(View.VISIBLE);
                viewStars.setVisibility(View.GONE);
                break;
            case 2:
                viewCore.setVisibility(View.GONE);
                // Each level maps to one fixed text label; level 5 and anything above 4 share the
                // last label.
                if (level == 0) {
                    tvDpg.setText("非常差");
                } else if (level == 1) {
                    tvDpg.setText("很差");
                } else if (level == 2) {
                    tvDpg.setText("较差");
                } else if (level == 3) {
                    tvDpg.setText("及格");
                } else if (level == 4) {
                    tvDpg.setText("良好");
                } else {
                    tvDpg.setText("满分");
                }
                tvDpg.setVisibility(View.VISIBLE);
                viewScore.setVisibility(View.VISIBLE);


                viewStars.setVisibility(View.GONE);
                break;
            case 3:

                // Level n lights the first n stars and darkens the rest; score 65 gives level 3,
                // so stars 1 to 3 are light.
                if (level == 0) {
                    imgStar1.setBackgroundResource(R.mipmap.star_dark);
                    imgStar2.setBackgroundResource(R.mipmap.star_dark);
                    imgStar3.setBackgroundResource(R.mipmap.star_dark);
                    imgStar4.setBackgroundResource(R.mipmap.star_dark);
                    imgStar5.setBackgroundResource(R.mipmap.star_dark);
                } else if (level == 1) {
                    imgStar1.setBackgroundResource(R.mipmap.star_light);
                    imgStar2.setBackgroundResource(R.mipmap.star_dark);
                    imgStar3.setBackgroundResource(R.mipmap.star_dark);
                    imgStar4.setBackgroundResource(R.mipmap.star_dark);
                    imgStar5.setBackgroundResource(R.mipmap.star_dark);
                } else if (level == 2) {
                    imgStar1.setBackgroundResource(R.mipmap.star_light);
                    imgStar2.setBackgroundResource(R.mipmap.star_light);
                    imgStar3.setBackgroundResource(R.mipmap.star_dark);
                    imgStar4.setBackgroundResource(R.mipmap.star_dark);
                    imgStar5.setBackgroundResource(R.mipmap.star_dark);
                } else if (level == 3) {
                    imgStar1.setBackgroundResource(R.mipmap.star_light);
                    imgStar2.setBackgroundResource(R.mipmap.star_light);
                    imgStar3.setBackgroundResource(R.mipmap.star_light);
                    imgStar4.setBackgroundResource(R.mipmap.star_dark);
                    imgStar5.setBackgroundResource(R.mipmap.star_dark);
                } else if (level == 4) {
                    imgStar1.setBackgroundResource(R.mipmap.star_light);
                    imgStar2.setBackgroundResource(R.mipmap.star_light);
                    imgStar3.setBackgroundResource(R.mipmap.star_light);
                    imgStar4.setBackgroundResource(R.mipmap.star_light);
                    imgStar5.setBackgroundResource(R.mipmap.star_dark);
                } else {
                    imgStar1.setBackgroundResource(R.mipmap.star_light);
                    imgStar2.setBackgroundResource(R.mipmap.star_light);
                    imgStar3.setBackgroundResource(R.mipmap.star_light);
                    imgStar4.setBackgroundResource(R.mipmap.star_light);
                    imgStar5.setBackgroundResource(R.mipmap.star_light);
                }

                viewScore.setVisibility(View.GONE);
                viewStars.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Same lighting rule as the stars, using flower images in the same five
                // ImageViews.
                if (level == 0) {
                    imgStar1.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar2.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar3.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar4.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar5.setBackgroundResource(R.mipmap.flower_dark);
                } else if (level == 1) {
                    imgStar1.setBackgroundResource(R.mipmap.flower_light);
                    imgStar2.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar3.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar4.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar5.setBackgroundResource(R.mipmap.flower_dark);
                } else if (level == 2) {
                    imgStar1.setBackgroundResource(R.mipmap.flower_light);
                    imgStar2.setBackgroundResource(R.mipmap.flower_light);
                    imgStar3.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar4.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar5.setBackgroundResource(R.mipmap.flower_dark);
                } else if (level == 3) {
                    imgStar1.setBackgroundResource(R.mipmap.flower_light);
                    imgStar2.setBackgroundResource(R.mipmap.flower_light);
                    imgStar3.setBackgroundResource(R.mipmap.flower_light);
                    imgStar4.setBackgroundResource(R.mipmap.flower_dark);
                    imgStar5.setBackgroundResource(R.mipmap.flower_dark);
                } else if (level == 4) {
                    imgStar1.setBackgroundResource(R.mipmap.flower_light);
                    imgStar2.setBackgroundResource(R.mipmap.flower_light);
                    imgStar3.setBackgroundResource(R.mipmap.flower_light);
                    imgStar4.setBackgroundResource(R.mipmap.flower_light);
                    imgStar5.setBackgroundResource(R.mipmap.flower_dark);
                } else {
                    imgStar1.setBackgroundResource(R.mipmap.flower_light);
                    imgStar2.setBackgroundResource(R.mipmap.flower_light);
                    imgStar3.setBackgroundResource(R.mipmap.flower_light);
                    imgStar4.setBackgroundResource(R.mipmap.flower_light);
                    imgStar5.setBackgroundResource(R.mipmap.flower_light);
                }
                viewScore.setVisibility(View.GONE);
                viewStars.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Buckets the score in steps of 20: below 20 gives 0, 20–39 gives 1, and so on up to 80–99
     * giving 4, with 100 or more giving 5. A negative score gives 0; 59 gives 2 and 60 gives 3.
     */
    private int getLevel(int scorce) {
        // The initial value is overwritten by every branch below.
        int level = 0;
        if (scorce < 20) {
            level = 0;
        } else if (scorce < 40) {
            level = 1;
        } else if (scorce < 60) {
            level = 2;
        } else if (scorce < 80) {
            level = 3;
        } else if (scorce < 100) {
            level = 4;
        } else {
            level = 5;
        }
        return level;
    }


}
