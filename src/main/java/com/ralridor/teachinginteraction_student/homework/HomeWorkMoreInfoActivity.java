/*
 * Shows the details of one homework taken from an intent bundle, chooses which start entry to show
 * from the work type and state, and manages a paged comment list below it. onCreate reads the
 * bundle, binds the views and sets up the listeners. onResume resets to page one and loads, so
 * each return to the screen fetches the comments again. initdata appends each fetched page to
 * arrayList; the delete and send callbacks clear the list and reload from page one, and scrolling
 * to the end of a full page asks for the next one. commentId carries a reply target from a row
 * click to getSend, and a layout listener keeps the comment bar above the soft keyboard.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.ralridor.teachinginteraction_student.infos.CommentListItemInfo;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.CommonUtils;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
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

/**
 * desc:作业主界面
 */

public class HomeWorkMoreInfoActivity extends BaseAcivity {
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.img_jt2)
    ImageView imgJt2;
    @BindView(R.id.view_begin)
    LinearLayout viewBegin;
    @BindView(R.id.view_comment)
    LinearLayout viewComment;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.message_content_id)
    EditText messageContentId;
    @BindView(R.id.send_id)
    ImageView sendId;

    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.view_time_line)
    RelativeLayout viewTimeLine;
    @BindView(R.id.view_time_publish)
    RelativeLayout viewTimePublish;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_time_publish)
    TextView tvTimePublish;
    @BindView(R.id.tv_time_line)
    TextView tvTimeLine;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.listview)
    ListView listview;
    /**
     * Comment rows in display order. This is the list object handed to the adapter, and every
     * change to it is followed by notifyDataSetChanged.
     */
    ArrayList<CommentListItemInfo> arrayList;
    @BindView(R.id.mainlayout)
    RelativeLayout mainLayout;

    @BindView(R.id.comment_send_id)
    LinearLayout commentSendView;
    @BindView(R.id.tv_make)
    TextView tvMake;

    @BindView(R.id.view_make_mewspaper)
    LinearLayout viewMake;
    //作业型别
    private long workType;
    //作业名称
    private String workName;
    /**
     * Taken from the bundle. Only COMMON_HOMEWORK_STATE_1 (homework still to do) shows the begin
     * or make entry.
     */
    private int state;
    //作业截止日期
    private long endTime;
    //布置作业日期
    private long publishTime;
    //作业备注
    private String remark;
    //学生作业id
    private long studentWorkId;
    //作业id
    private long homeworkId;

    /**
     * Passed on only when the newspaper or log screen is opened.
     */
    private String className;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_homework_info);

        // Binding must come after setContentView and before the calls below, which all use bound
        // fields.
        ButterKnife.bind(this);
        //获取意图
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The intent must carry a Bundle under "bundle", or these reads hit a null reference. A
        // missing key reads as 0 for numbers and null for strings.
        state = bundle.getInt("state");
        workName = bundle.getString("workName");
        remark = bundle.getString("remark");
        endTime = bundle.getLong("endTime");
        publishTime = bundle.getLong("publishTime");
        studentWorkId = bundle.getLong("studentWorkId");
        homeworkId = bundle.getLong("homeworkId");
        workType = bundle.getLong("workType");
        className = bundle.getString("className");

        messageContentId.setFilters(AndroidUtils.emojiFilters);
        // Adds hide-on-touch listeners across the layout tree and makes the comment bar follow the
        // keyboard.
        setupUI(mainLayout);
        setInput();

        tvTitle.setText(workName);
        tvRight.setVisibility(View.GONE);
        //截至时间赋值
        if (endTime == Long.valueOf("253402185600000")) {
            tvTimeLine.setText("--");
        } else {
            tvTimeLine.setText("" + TimeUtils.formatTime(endTime));
        }
        //布置时间付值
        tvTimePublish.setText("" + TimeUtils.formatTime(publishTime));
        //作业内容赋值
        tvSummary.setText(remark);

        // Created before the adapter, so the adapter receives the same list object that the load
        // callbacks later clear and fill.
        arrayList = new ArrayList<>();

        //设置评论列表的adapter
        adapter = new CommentListAdapter(this, this, arrayList);
        listview.setAdapter(adapter);
        // The branches are tested in order, so a type above 200 never reaches the later ones. For
        // example, 201 is ordinary homework, 150 is a micro-course collection with the log entry,
        // 2 is a science newspaper, and any other type, such as 0 or 99, falls to the last branch
        // with the begin entry.
        if (workType > 200L) {//普通作业
            viewBegin.setVisibility(View.VISIBLE);
            viewComment.setVisibility(View.VISIBLE);
            viewMake.setVisibility(View.GONE);
            //判断状态值 确定是否显示作业开始的条目
            if (state == CommonData.COMMON_HOMEWORK_STATE_1) {//待做作业
                viewBegin.setVisibility(View.VISIBLE);
            } else {//已经做完的作业隐藏进入作作业条目
                viewBegin.setVisibility(View.GONE);
            }

        } else if (workType >= 100L) {//微课合集
            viewBegin.setVisibility(View.GONE);
            viewComment.setVisibility(View.VISIBLE);
            tvMake.setText("开始写日志");
            viewMake.setVisibility(View.VISIBLE);
            //判断状态值 确定是否显示作业开始的条目
            if (state == CommonData.COMMON_HOMEWORK_STATE_1) {//待做作业
                viewMake.setVisibility(View.VISIBLE);
            } else {//已经做完的作业隐藏进入作作业条目
                viewMake.setVisibility(View.GONE);
            }

        } else if (workType == 2L) {//科学小报
            viewBegin.setVisibility(View.GONE);
            viewComment.setVisibility(View.VISIBLE);
            tvMake.setText("开始制作科学小报");
            viewMake.setVisibility(View.VISIBLE);
            //判断状态值 确定是否显示作业开始的条目
            if (state == CommonData.COMMON_HOMEWORK_STATE_1) {//待做作业
                viewMake.setVisibility(View.VISIBLE);
            } else {//已经做完的作业隐藏进入作作业条目
                viewMake.setVisibility(View.GONE);
            }

        } else {
            // The last branch works like the first: the make entry is hidden, and the begin entry
            // is shown only for a to-do state.
            viewMake.setVisibility(View.GONE);
            viewBegin.setVisibility(View.VISIBLE);
            viewComment.setVisibility(View.VISIBLE);
            if (state == CommonData.COMMON_HOMEWORK_STATE_1) {//待做作业
                viewBegin.setVisibility(View.VISIBLE);
            } else {//已经做完的作业隐藏进入作作业条目
                viewBegin.setVisibility(View.GONE);
            }
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                //判断是当前登录学生的评论
                if (arrayList.get(position).getUserId().equals(AppSharedPreferences.getInstance(HomeWorkMoreInfoActivity.this).get(MySpKey.SP_USER_ID_KEY))) {

                    showDeleteDialog(arrayList.get(position).getCommentId());

                } else {//回复他人的评论
                    // Kept until getSend posts it, or until a view_comment click sets it back to 0
                    // for a plain comment.
                    commentId = arrayList.get(position).getCommentId();
                    commentSendView.setVisibility(View.VISIBLE);
                }
            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Returning false reports the long press as not handled.
                return false;
            }
        });

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when the last row is visible and the adapter holds
                // exactly pageIndex full pages. Example with pageSize 10: on page 1 with 10 rows,
                // pageIndex becomes 2 and page 2 is appended. With 7 rows the check fails and no
                // request is made.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && listview.getAdapter().getCount() == pageIndex * pageSize) {
                    //上拉到最后判断是否可以继续请求网络
                    pageIndex++;
                    initdata();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Builds an alert from a custom delete/cancel layout. show returns the dialog, so both buttons
     * can dismiss it. Delete dismisses first and then calls deleteComment with the captured id.
     */
    private void showDeleteDialog(final long conmmentId) {
        //自定义的Layout
        View layout = getLayoutInflater().inflate(R.layout.view_comment_delete, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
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

    //删除评论
    private void deleteComment(long commentId) {
        // On success the list is emptied and reloaded from page one, because initdata only
        // appends.
        RetrofitUtils.getInstance().getApi().delComment(String.valueOf(commentId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        arrayList.clear();
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        initdata();
                    }
                });
    }

    @Override
    @OnClick({
            // Every listed id arrives here and is handled by the clicked view's id. An id with no
            // case falls to default and does nothing.
            R.id.img_left, 2131755281, 2131755284, 2131755290, 2131755291, 2131755741, 2131755292
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_comment://我要评论
                commentId = 0;
                commentSendView.setVisibility(View.VISIBLE);
                break;
            case R.id.view_begin://开始作业
                // Copies the homework fields into a new bundle for the answer screen. After it
                // opens, this screen finishes.
                Bundle bundle = new Bundle();
                bundle.putString("workName", workName);
                bundle.putLong("endTime", endTime);
                bundle.putLong("studentWorkId", studentWorkId);
                bundle.putLong("homeworkId", homeworkId);
                bundle.putString("remark", remark);
                bundle.putLong("publishTime", publishTime);
                bundle.putLong("workType",workType);
                // workType is a long, so it is cast to int for the switch. Only 201 has its own
                // case, which opens DragAndDropActivity; every other type opens
                // HomeWorkAnswerQuestionActivity.
                switch ((int)workType){
                    case 201:
                        AndroidUtils.gotoActivity(this, DragAndDropActivity.class, false, bundle);
                        break;
                        default:
                            AndroidUtils.gotoActivity(this, HomeWorkAnswerQuestionActivity.class, true, bundle);
                            break;
                }

                finish();
                break;
            case R.id.view_make_mewspaper://制作小报 开始写日志
                // This entry is made visible only in the 100–200 branch and the type 2 branch of
                // onCreate. Types of 100 and above open HomeWorkMakeStemActivity, and lower types
                // open the style chooser. This bundle adds className and leaves out remark and
                // publishTime.
                Bundle bundle2 = new Bundle();
                bundle2.putLong("workType", workType);
                bundle2.putString("workName", workName);
                bundle2.putLong("endTime", endTime);
                bundle2.putLong("studentWorkId", studentWorkId);
                bundle2.putLong("homeworkId", homeworkId);
                bundle2.putString("className", className);

                if (workType >= 100L) {//微课合集 开始写日志
                    AndroidUtils.gotoActivity(this, HomeWorkMakeStemActivity.class, true, bundle2);
                } else {
                    AndroidUtils.gotoActivity(this, HomeWorkMakeNewsPaperChooseStyleActivity.class, true, bundle2);
                }
                finish();
                break;

            case R.id.send_id:

                Log.i("TAG", "-------s-----");

                // The trimmed text must not be empty. Input of only whitespace gets a toast and is
                // not sent.
                if (!TextUtils.isEmpty(messageContentId.getText().toString().trim())) {

                    getSend();

                } else {

                    AndroidUtils.Toast(this, "不能发送空消息");

                }
                break;

            case R.id.img_left:

                finish();

                break;

            default:
                break;
        }
    }

    private CommentListAdapter adapter;
    /**
     * Pages are counted from 1. pageIndex * pageSize is compared with the row count to tell
     * whether the last page was full.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * 0 means no reply target is set. The value is sent as the commentId field of each new
     * comment.
     */
    private long commentId = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first page loads here. Resetting and clearing
        // first stops a return to the screen from adding duplicate rows.
        pageIndex = 1;
        arrayList.clear();
        adapter.notifyDataSetChanged();
        initdata();
    }

    //点击输入框以外的区域时隐藏键盘和评论栏
    private void setupUI(View view) {
        // Every view except an EditText gets a listener that hides the keyboard and the comment
        // bar. Returning false leaves the touch to the view's own handling, so buttons still
        // receive their clicks.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    CommonUtils.hideSoftInput(HomeWorkMoreInfoActivity.this, messageContentId);
                    commentSendView.setVisibility(View.GONE);
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses into every child, so the whole tree under mainLayout is covered as it
            // stands when onCreate runs.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    //初始化评论列表
    private void initdata() {
        // All values are sent as strings. refType is always "1" and refId is homeworkId, the same
        // values getSend uses.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refId", "" + homeworkId);
        map.put("refType", "1");
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);

        RetrofitUtils.getInstance().getApi().commentList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            if (JsonUtils.getSuccess(result)) {
                                // Rows are appended, so a caller that wants a fresh list must
                                // clear arrayList and reset pageIndex first.
                                arrayList.addAll(JsonUtils.getCommentList(JsonUtils.getData(result)));
                                adapter.notifyDataSetChanged();

                                try {
                                    // The comment count comes from "total" in the data object, not
                                    // from the rows loaded. A missing key shows 0, and a parse
                                    // failure leaves the old text in place.
                                    JSONObject jsonObject = new JSONObject(JsonUtils.getData(result));
                                    if (jsonObject.has("total")) {
                                        tvCommentCount.setText("评论（" + jsonObject.getInt("total") + "）");
                                    } else {
                                        tvCommentCount.setText("评论（0）");
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            } else {
                                // A failed result shows the returned message and leaves the list
                                // unchanged.
                                AndroidUtils.Toast(HomeWorkMoreInfoActivity.this, JsonUtils.getMsg(result));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    //发送内容 or评论
    private void getSend() {

        Map<String, Object> map = new HashMap<String, Object>();
        // The text is read and trimmed again; onClick has already rejected empty input.
        String messageContent = messageContentId.getText().toString().trim();
        map.put("content", messageContent);
        map.put("refType", "1");
        map.put("refId", "" + homeworkId);
        map.put("commentId", "" + commentId);

        RetrofitUtils.getInstance().getApi().addComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        messageContentId.setText("");
                        // Resetting commentId makes the next send a plain comment unless another
                        // row is tapped. The clear and reload show the new comment from page one.
                        commentId = 0;
                        arrayList.clear();
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        initdata();
                    }
                });
    }

    private void setInput() {
        // comment_send_id is the same view as commentSendView. Its layout params are cast to
        // RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
        final LinearLayout rootView = (LinearLayout) findViewById(R.id.comment_send_id);
        final View decorView = getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                // The part of the window hidden below the visible frame, such as by an open soft
                // keyboard. Example: a root height of 1920 and a visible bottom of 1200 give a
                // bottom margin of 720, which lifts the bar above the keyboard. When the keyboard
                // closes, the bottom is 1920 and the margin goes back to 0.
                int heightDifferent = screenHeight - rect.bottom;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                // An unchanged margin needs no new layout (asking for one each pass never settles).
                if (lp.bottomMargin == heightDifferent) return;
                lp.setMargins(0, 0, 0, heightDifferent);
                rootView.requestLayout();
            }
        });
    }
}
