/*
 * Shows the detail page for a group homework question: the question and its media, the reference
 * or correct answer, each group's answers, and a paged comment thread with a send bar. onCreate
 * binds the views, reads the launch bundle and sets up the comment list, the touch handling and
 * the send bar's keyboard offset. Each onResume clears the comments and calls initAnswersData.
 * When that response arrives it fills the question views (setValueToView, which calls
 * setRightAnswer), then the group list (setGroupList), and only then loads page 1 of comments
 * (initCommentData). Sending or deleting a comment resets paging and reloads from page 1.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.CommentListAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.homework.adapter.MoreInfoGroupAnswerRecyclerAdapter;
import com.ralridor.teachinginteraction_student.homework.adapter.RightAnswerAdapter;
import com.ralridor.teachinginteraction_student.infos.CommentListItemInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionGroupInfo;
import com.ralridor.teachinginteraction_student.infos.QuestionListItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.CommonUtils;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.ResUtils;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeWorkMoreInfoGroupActivity extends BaseAcivity{
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.view_begin)
    LinearLayout viewBegin;
    @BindView(R.id.view_make_mewspaper)
    LinearLayout viewMake;
    @BindView(R.id.mainlayout)
    RelativeLayout mainLayout;

    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.img_jt2)
    ImageView imgJt2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_group)
    RecyclerView recyclerViewGroup;
    @BindView(R.id.recyclerView_paixu)
    RecyclerView recyclerViewPaixu;
    @BindView(R.id.view_comment)
    LinearLayout viewComment;
    @BindView(R.id.view_number)
    LinearLayout viewNumber;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_time_line)
    TextView tvTimeLine;
    @BindView(R.id.tv_time_publish)
    TextView tvTimePublish;
    @BindView(R.id.tv_summary)
    TextView tvSummary;


    @BindView(R.id.view_time_publish)
    RelativeLayout viewTimePublish;
    @BindView(R.id.view_time_line)
    RelativeLayout viewTimeLine;

    @BindView(R.id.view_show)
    LinearLayout viewShow;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.comment_send_id)
    LinearLayout commentSendView;
    @BindView(R.id.message_content_id)
    EditText messageContentId;
    @BindView(com.tt.R.id.scrollView)
    ScrollView scrollView;
    /**
     * Adapter for the horizontal list of group answers; it is rebuilt on every answers response
     * with that response's getQuestionGroupVOList.
     */
    private MoreInfoGroupAnswerRecyclerAdapter answerRecyclerAdapter;
    RightAnswerAdapter rightAnswerAdapter;
    private CommentListAdapter commentAdapter;
    /**
     * Backing list shared by commentAdapter; pages are appended to it, and every refresh path
     * clears it and sets pageIndex to 1 before fetching, so rows are not repeated.
     */
    ArrayList<CommentListItemInfo> arrayList;
    private String workName;
    private String className;

    @BindView(R.id.view_docs)
    LinearLayout viewDocs;
    @BindView(R.id.view_images)
    MultiImageView viewImages;
    @BindView(R.id.tv_question_context)
    TextView tvQuestionContext;
    @BindView(R.id.view_voice)
    LinearLayout viewVoice;
    @BindView(R.id.view_horizontal_listview)
    LinearLayout viewHorizontalListview;
    @BindView(R.id.tv_show_text)
    TextView tvShowText;
    @BindView(R.id.tv_make)
    TextView tvMake;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.view_video)
    LinearLayout viewVideo;
    private long publishTime;
    private String remark;
    private long endTime;
    private long studentWorkId;
    private long homeworkId;
    private long workType;
    private int state;
    QuestionGroupInfo questionGroupInfo;
    /**
     * One-based page of comments to request next; the load-more footer increments it, and
     * onResume, send and delete reset it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    View footView;
    TextView loadMoreTv;
    @BindView(R.id.view_recylerview)
    LinearLayout viewRecylerview;
    /**
     * Target passed as "commentId" when sending: 0 when the comment button was pressed, or the id
     * of another user's comment that was tapped; it is set back to 0 after a successful send.
     */
    private long commentId = 0;
    @BindView(R.id.send_id)
    ImageView sendId;
    RightAnswerAdapter paixuRecylerAdapter;

    /**
     * Reads the launch data from the "bundle" extra, so the activity must be started with that
     * extra present.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_info_group);
        ButterKnife.bind(this);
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

        // The message box gets the emoji filters from AndroidUtils before any text is entered.
        messageContentId.setFilters(AndroidUtils.emojiFilters);

        // Installed once on the whole tree so that touching anywhere outside the message box
        // closes the keyboard and the send bar.
        setupUI(mainLayout);
        setInput();
        tvTitle.setText(workName);
        tvRight.setVisibility(View.GONE);
        // Only this exact endTime value shows "--" in place of a formatted deadline; every other
        // value goes through TimeUtils.formatTime.
        if (endTime == Long.valueOf("253402185600000")) {
            tvTimeLine.setText("--");
        } else {
            tvTimeLine.setText(TimeUtils.formatTime(endTime) + "");
        }
        tvTimePublish.setText(TimeUtils.formatTime(publishTime) + "");
        tvSummary.setText(remark);
        arrayList = new ArrayList<>();
        commentAdapter = new CommentListAdapter(this, this, arrayList);
        listview.setAdapter(commentAdapter);


        // viewBegin is first made visible and then shown only when state equals
        // COMMON_HOMEWORK_STATE_1; the make button is always hidden on this screen.
        viewBegin.setVisibility(View.VISIBLE);
        viewComment.setVisibility(View.VISIBLE);
        viewMake.setVisibility(View.GONE);
        if (state == CommonData.COMMON_HOMEWORK_STATE_1) {
            viewBegin.setVisibility(View.VISIBLE);
        } else {
            viewBegin.setVisibility(View.GONE);
        }
        // Tapping a comment compares its author with the stored user id: the user's own comment
        // opens the delete dialog, and anyone else's becomes the reply target with the send bar
        // shown.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (arrayList.get(position).getUserId().equals(AppSharedPreferences.getInstance(HomeWorkMoreInfoGroupActivity.this).get(MySpKey.SP_USER_ID_KEY))) {
                    showDeleteDialog(arrayList.get(position).getCommentId());
                } else {
                    commentId = arrayList.get(position).getCommentId();
                    commentSendView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returning false leaves a long press unconsumed, so it does not open the delete dialog or
        // set a reply target.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
        // The load-more footer is built once and reused; initCommentData adds it only after a page
        // of at least 10 comments and removes it before every re-measure.
        footView = LayoutInflater.from(this).inflate(R.layout.item_footer_to_load_more, null);
        loadMoreTv = (TextView) footView.findViewById(R.id.tv_load_more);
        // Moves to the next page and removes the footer first, so a second tap cannot fire before
        // the new page arrives; the new rows are appended to arrayList.
        loadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex++;
                listview.removeFooterView(footView);
                initCommentData();
            }
        });
    }

    private void showDeleteDialog(final long conmmentId) {
        View layout = getLayoutInflater().inflate(R.layout.view_comment_delete, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        // builder.show() returns the dialog, and both buttons close it through that reference.
        final Dialog dialog = builder.show();
        TextView deleteTv = (TextView) layout.findViewById(R.id.tv_delete);
        TextView cancleTv = (TextView) layout.findViewById(R.id.tv_cancle);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteComment(conmmentId);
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
     * On success the list is emptied and page 1 is fetched again, so the deleted comment
     * disappears and the count label is refreshed.
     */
    private void deleteComment(long commentId) {
        RetrofitUtils.getInstance().getApi()
                .delComment(String.valueOf(commentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        arrayList.clear();
                        commentAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        initCommentData();
                    }
                });
    }

    /**
     * One handler serves every bound clickable view and dispatches on the view id.
     */
    @OnClick({2131756085, 2131755281, 2131755284, 2131755290, 2131755291, 2131755741, 2131755292, 2131755189})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles only the answer grid; setRightAnswer makes it visible again whenever the
            // answers are reloaded.
            case R.id.tv_show:
                if (recyclerview.getVisibility() == View.GONE) {
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                }
                break;
            // Clearing commentId makes the next send a top-level comment and not a reply.
            case R.id.view_comment:
                commentId = 0;
                commentSendView.setVisibility(View.VISIBLE);
                break;
            // Passes the homework details on to the answering screen; workType 201 goes to
            // DragAndDropActivity and every other type to HomeWorkAnswerQuestionActivity, and this
            // screen finishes in both cases.
            case R.id.view_begin:
                Bundle bundle = new Bundle();
                bundle.putString("workName", workName);
                bundle.putLong("endTime", endTime);
                bundle.putLong("studentWorkId", studentWorkId);
                bundle.putLong("homeworkId", homeworkId);
                bundle.putString("remark", remark);
                bundle.putLong("publishTime", publishTime);
                bundle.putLong("workType", workType);
                switch ((int) workType) {
                    case 201:
                        //排序
                        AndroidUtils.gotoActivity(this, DragAndDropActivity.class, false, bundle);
                        break;
                    default:
                        AndroidUtils.gotoActivity(this, HomeWorkAnswerQuestionActivity.class, true, bundle);
                }
                finish();
                break;
            // Types of 100 or more open HomeWorkMakeStemActivity and lower types open the style
            // chooser; both receive the same bundle, including className.
            case R.id.view_make_mewspaper:
                Bundle bundle2 = new Bundle();
                bundle2.putLong("workType", workType);
                bundle2.putString("workName", workName);
                bundle2.putLong("endTime", endTime);
                bundle2.putLong("studentWorkId", studentWorkId);
                bundle2.putLong("homeworkId", homeworkId);
                bundle2.putString("className", className);
                if (workType >= 100) {
                    AndroidUtils.gotoActivity(this, HomeWorkMakeStemActivity.class, true, bundle2);
                } else {
                    AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperChooseStyleActivity.class, true, bundle2);
                }
                finish();

                break;
            // Sends only when the trimmed text is non-empty; whitespace-only input shows a toast
            // and nothing is sent.
            case R.id.send_id:
                Log.i("TAG", "-------s-----");
                if (!TextUtils.isEmpty(messageContentId.getText().toString().trim())) {
                    getSend();
                } else {
                    AndroidUtils.Toast(HomeWorkMoreInfoGroupActivity.this, "不能发送空消息");
                }
                break;
            case R.id.img_left:
                finish();
                break;
        }
    }

    /**
     * Runs on first show and again on every return to this screen, so answers and comments always
     * reload; comments load only after the answers response arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        arrayList.clear();
        commentAdapter.notifyDataSetChanged();
        initAnswersData();
    }

    /**
     * Walks the view tree depth first and puts the listener on every view except EditText, so
     * tapping the message box still opens the keyboard.
     */
    private void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    CommonUtils.hideSoftInput(HomeWorkMoreInfoGroupActivity.this, messageContentId);
                    commentSendView.setVisibility(View.GONE);
                    // Returning false lets the touch go on to the view's normal click handling
                    // after the keyboard closes.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /*评论列表*/
    private void initCommentData() {
        // Sends refId = homeworkId and refType "1", with page number and size as strings; for
        // example, pageIndex 2 and pageSize 10 ask for the second block of ten.
        Map<String, Object> map = new HashMap<>();
        map.put("refId", homeworkId + "");
        map.put("refType", "1");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        RetrofitUtils.getInstance().getApi()
                .commentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body can be read only once, so the string is kept and parsed
                            // again for the list, the total and the footer check.
                            String result = responseBody.string();
                            if (JsonUtils.getSuccess(result)) {
                                arrayList.addAll(JsonUtils.getCommentList(JsonUtils.getData(result)));
                                commentAdapter.notifyDataSetChanged();
                                try {
                                    // The comment count comes from "total" in the data object and
                                    // falls back to 0 when it is missing.
                                    JSONObject jsonObject = new JSONObject(JsonUtils.getData(result));
                                    if (jsonObject.has("total")) {
                                        tvCommentCount.setText("评论（" + jsonObject.getInt("total") + "）");
                                    } else {
                                        tvCommentCount.setText("评论（0）");
                                    }
                                    // The list height is set to the sum of all row heights, so
                                    // every loaded comment is laid out at full size at once; for
                                    // example, 12 rows of 60 px give 720 px.
                                    ViewGroup.LayoutParams vl = listview.getLayoutParams();
                                    int totalHeight = 0;
                                    for (int i = 0; i < commentAdapter.getCount(); i++) {
                                        View itemVIew = commentAdapter.getView(i, null, listview);
                                        // measure(0, 0) passes UNSPECIFIED specs, so each row
                                        // reports its natural size and not a size fitted to the
                                        // list.
                                        itemVIew.measure(0, 0);
                                        totalHeight += itemVIew.getMeasuredHeight();
                                    }
                                    vl.height = totalHeight;
                                    // The footer is always removed before it may be added again,
                                    // which keeps at most one footer and drops it once a short
                                    // page ends the thread.
                                    listview.removeFooterView(footView);
                                    // Only this response's page is counted: 10 or more comments
                                    // suggest another page, so the footer returns and 80 dp is
                                    // added to the height to make room for it.
                                    if ((JsonUtils.getCommentList(JsonUtils.getData(result))).size() >= 10) {
                                        listview.addFooterView(footView);
                                        vl.height += DensityUtil.dip2px(HomeWorkMoreInfoGroupActivity.this, 80f);
                                    }
                                    listview.setLayoutParams(vl);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                AndroidUtils.Toast(HomeWorkMoreInfoGroupActivity.this, JsonUtils.getMsg(result));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the trimmed text with refType "1", refId = homeworkId and the current commentId, so
     * the reply target must be set before the send button is pressed.
     */
    private void getSend() {
        Map<String, Object> map = new HashMap<>();
        String messageContent = messageContentId.getText().toString().trim();
        map.put("content", messageContent);
        map.put("refType", "1");
        map.put("refId", homeworkId + "");
        map.put("commentId", commentId + "");
        RetrofitUtils.getInstance().getApi()
                .addComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // On success the box is cleared, the reply target goes back to 0 and page
                        // 1 is reloaded, so the new comment shows with the updated count.
                        messageContentId.setText("");
                        commentId = 0;
                        arrayList.clear();
                        commentAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        initCommentData();

                    }
                });
    }


    /**
     * Keeps the send bar above whatever covers the bottom of the window, such as the soft
     * keyboard, by matching its bottom margin to the hidden height.
     */
    private void setInput() {
        final LinearLayout rootView = (LinearLayout) findViewById(R.id.comment_send_id);
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                // Height of the window hidden below the visible frame; for example, a 1920 px root
                // with a visible bottom at 1100 gives an 820 px margin, and 0 when nothing covers
                // the window.
                int heightDifferent = screenHeight - rect.bottom;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                // An unchanged margin needs no new layout (asking for one each pass never settles).
                if (lp.bottomMargin == heightDifferent) return;
                lp.setMargins(0, 0, 0, heightDifferent);
                rootView.requestLayout();
            }
        });
    }

    /**
     * Fetches the question group for homeworkId with 0 as the second argument; the three steps in
     * the callback run in order, so the question views are filled before the group list and the
     * comments.
     */
    private void initAnswersData() {
        RetrofitUtils.getInstance().getApi()
                .questionGrounp(homeworkId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        String response = stringBaseBean.getData();
                        // questionGroupInfo is shared state that setValueToView, setRightAnswer
                        // and setGroupList all read, so it must be assigned before they run.
                        questionGroupInfo = JsonUtils.getQuestionGroupInfo(response);
                        setValueToView();
                        setGroupList();
                        initCommentData();
                    }
                });
    }

    /**
     * workType 201 shows the question's images in a 5-column grid and labels the answer section
     * with "正确答案"; other types use the multi-image view and "参考答案". The audio, video and document
     * views are filled the same way for every type.
     */
    private void setValueToView() {
        QuestionListItemInfo questionInfo = questionGroupInfo.getQuestion();
        tvQuestionContext.setText(questionInfo.getQuestionContent());
        if (workType == 201) {
            recyclerViewPaixu.setVisibility(View.VISIBLE);
            viewImages.setVisibility(View.GONE);
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            recyclerViewPaixu.setLayoutManager(manager);
            paixuRecylerAdapter = new RightAnswerAdapter(this, questionInfo.getResImgList(), workType);
            recyclerViewPaixu.setAdapter(paixuRecylerAdapter);
            ViewGroup.LayoutParams vl = recyclerViewPaixu.getLayoutParams();
            // Grid height is 100 dp per full row of five, with one extra 100 dp row for a partial
            // row; for example, 10 images give 200 dp and 7 images give 7*100/5 = 140 plus 100 =
            // 240 dp.
            if (questionInfo.getResImgList().size() % 5 == 0) {
                vl.height = DensityUtil.dip2px(this, questionInfo.getResImgList().size() * 100 / 5);
            } else {
                vl.height = DensityUtil.dip2px(this, questionInfo.getResImgList().size() * 100 / 5 + 100);
            }
            recyclerViewPaixu.setLayoutParams(vl);
        } else {
            recyclerViewPaixu.setVisibility(View.GONE);
            viewImages.setVisibility(View.VISIBLE);
            ResUtils.setImgView(this, viewImages, questionInfo.getResImgList());
        }
        ResUtils.setVideoView(this, viewVideo, questionInfo.getResVideoList());
        ResUtils.setVoiceView(this, viewVoice, questionInfo.getResAudioList());
        ResUtils.setDocView(this, viewDocs, questionInfo.getResDocList());
        if (workType == 201) {
            tvShowText.setText("正确答案：");
        } else {
            tvShowText.setText("参考答案：");
        }
        setRightAnswer();
    }

    /**
     * Lays out the groups' answers horizontally and sizes the list from the first reference
     * answer's image count, with a number label beside each image row.
     */
    private void setGroupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewGroup.setLayoutManager(linearLayoutManager);
        answerRecyclerAdapter = new MoreInfoGroupAnswerRecyclerAdapter(this, questionGroupInfo.getQuestionGroupVOList());
        recyclerViewGroup.setAdapter(answerRecyclerAdapter);
        ViewGroup.LayoutParams vl2 = recyclerViewGroup.getLayoutParams();
        // With reference images the height is 100 dp per image plus 110 dp; for example, 3 images
        // give 410 dp. Type 202 without reference images uses the count of the user's submitted
        // images instead, and all other cases get 210 dp.
        if (questionGroupInfo != null && questionGroupInfo.getQuestion() != null && questionGroupInfo.getQuestion().getAnswerContent() != null && questionGroupInfo.getQuestion().getAnswerContent().size() > 0 && questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList() != null && questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList().size() > 0) {
            vl2.height = DensityUtil.dip2px(this, questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList().size() * 100 + 110);
        } else if (workType == 202) {
            vl2.height = DensityUtil.dip2px(this, questionGroupInfo.getQuestion().getUserSubmitAnswer().getResImgList().size() * 100 + 110);
        } else {
            vl2.height = DensityUtil.dip2px(this, 210f);
        }
        recyclerViewGroup.setLayoutParams(vl2);
        //添加横坐标
        viewNumber.removeAllViews();
        // Number labels only exist when the first answer has images
        if (questionGroupInfo.getQuestion().getAnswerContent() != null && questionGroupInfo.getQuestion().getAnswerContent().size() > 0 && questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList() != null) {
            // One label "1.", "2.", … is added per reference image, each 100 dp tall; with the 110
            // dp top padding below, n labels take 110 + 100n dp, which equals the list height from
            // the first branch.
            for (int i = 0; i < questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList().size(); i++) {
                TextView tvNumber = new TextView(this);
                tvNumber.setText((i + 1) + ".");
                tvNumber.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.black));
                tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                tvNumber.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams tvvl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 100f));
                tvNumber.setLayoutParams(tvvl);
                viewNumber.addView(tvNumber);
            }
        }
        // The padding is applied even when no labels were added.
        viewNumber.setPadding(0, DensityUtil.dip2px(this, 110f), 0, 0);
    }

    /**
     * Shows the answer grid only when the first answer entry has at least one image, and hides
     * both the grid and its header in every other case, null data included.
     */
    private void setRightAnswer() {
        if (questionGroupInfo != null && questionGroupInfo.getQuestion() != null && questionGroupInfo.getQuestion().getAnswerContent() != null && questionGroupInfo.getQuestion().getAnswerContent().size() > 0 && questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList() != null && questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList().size() > 0) {
            viewShow.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            GridLayoutManager manager = new GridLayoutManager(this, 5);
            rightAnswerAdapter = new RightAnswerAdapter(this, questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList(), workType);
            // Every item takes one of the five spans, so each row holds exactly five images.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            recyclerview.setLayoutManager(manager);
            recyclerview.setAdapter(rightAnswerAdapter);
            ViewGroup.LayoutParams vl = recyclerview.getLayoutParams();
            // Height is 20 dp per image, plus one extra 100 dp row when the count is not a
            // multiple of five; for example, 5 images give 100 dp and 7 give 140 + 100 = 240 dp.
            if (questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList().size() % 5 == 0) {
                vl.height = DensityUtil.dip2px(this, questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList().size() * 20);
            } else {
                vl.height = DensityUtil.dip2px(this, questionGroupInfo.getQuestion().getAnswerContent().get(0).getResImgList().size() * 20 + 100);
            }
            recyclerview.setLayoutParams(vl);
        } else {
            viewShow.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Calls ResUtils.stopPlay on every pause; this pairs with the voice and video views that
     * setValueToView builds through the same ResUtils.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ResUtils.stopPlay();
    }
}
