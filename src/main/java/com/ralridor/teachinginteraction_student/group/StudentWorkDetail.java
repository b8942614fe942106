/*
 * Shows one student's homework detail and lets the student like it and comment on it. onCreate
 * binds the views, sets up the list and pull-to-refresh, then starts two requests: initData
 * fetches the detail and fills the title and list, and isDianZan fetches the like state. The like
 * state lives in isClick and clickLikeId, which isDianZan, getDianZan and getCancelDianZan update
 * and onClick reads to choose between liking and unliking. The static player holds the last player
 * the list adapter reported, and onDestroy stops it.
 */
package com.ralridor.teachinginteraction_student.group;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.HomeWorkDetail;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.group.adapter.UserWorkDeailAdapter;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.CommonUtils;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.QuestionContent;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生作业详情
 */

public class StudentWorkDetail extends BaseAcivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerView_id)
    RecyclerView recyclerViewId;
    @BindView(R.id.swipeRefresh_id)
    SwipeRefreshLayout swipeRefreshId;
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.message_content_id)
    EditText messageContentId;
    @BindView(R.id.data_dianzan_id)
    TextView dataDianzanId;
    /**
     * This is the comment input bar (message_send_id). It is shown by the comment button and
     * hidden after a send or by the touch handler in setupUI.
     */
    @BindView(R.id.message_send_id)
    LinearLayout linearLayout;

    @BindView(R.id.mainlayout)
    RelativeLayout mainlayout;
    @BindView(R.id.progress_loding)
    ProgressBar progressLoding;


    private UserWorkDeailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This field is static, so it is shared by every instance of this screen. It holds whatever
     * player the adapter last passed to onPlayer.
     */
    public static Player player;

    /**
     * Sent with every comment and reset to "0" after each successful send.
     */
    private String commentId ="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_work_detail);
        // Binding must come before initView, because initView uses the bound fields. The two
        // network calls that follow return later on the main thread.
        ButterKnife.bind(this);
        initView();
        initData();
        isDianZan();
        initListen();
        setInput();
    }

    /**
     * Walks the view tree recursively. Every view that is not an EditText gets a touch listener
     * that hides the keyboard and the comment bar. The listener returns false, so the touch still
     * reaches the view's normal handling.
     */
    private void setupUI(View view) {
        // 点击EditText以外的区域时 软键盘隐藏
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    CommonUtils.hideSoftInput(StudentWorkDetail.this, messageContentId);
                    linearLayout.setVisibility(View.GONE);
                    return false;
                }
            });
        }
        //如果是一个ViewGroup的实例,view是几个控件的集合,遍历控件,给控件添加监听器可点击
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


    /**
     * Called from onCreate and again on each refresh. Each successful response builds a new
     * adapter that replaces the previous one, so the list is rebuilt from scratch rather than
     * merged.
     */
    private void initData() {


        Map<String,Object> map = new HashMap<>();
        map.put("homeworkId",getIntent().getStringExtra("homeworkId"));
        map.put("studentWorkId",getIntent().getStringExtra("studentWorkId"));


        RetrofitUtils.getInstance().getApi().homeworkDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            // Both loading indicators are cleared before the success check, so a
                            // failure reply also ends them. If reading the body throws, they are
                            // left unchanged.
                            progressLoding.setVisibility(View.GONE);
                            if (swipeRefreshId.isRefreshing()) {
                                swipeRefreshId.setRefreshing(false);
                            }
                            if (JsonUtils.getSuccess(response)) {

                                HomeWorkDetail homeWorkDetail = new Gson().fromJson(response, HomeWorkDetail.class);
                                topTitleId.setText(homeWorkDetail.getData().getUserName());
                                List<HomeWorkDetail.DataBean.QuestionListBean> itemsBeen = homeWorkDetail.getData().getQuestionList();
                                // TextUtils.isEmpty is true for both null and "", so the adapter
                                // always receives a non-null comment.
                                String comment ="";
                                if(!TextUtils.isEmpty(homeWorkDetail.getData().getComment())){
                                    comment = homeWorkDetail.getData().getComment();
                                }
                                // The callback stores the player in the static field so that
                                // onDestroy can stop it.
                                adapter = new UserWorkDeailAdapter(StudentWorkDetail.this,homeWorkDetail.getData().getPublishTime(),comment,new QuestionContent.OnItemPlayer() {
                                    @Override
                                    public void onPlayer(Player player) {
                                        StudentWorkDetail.player = player;
                                    }
                                });

                                adapter.setDatas(itemsBeen);
                                recyclerViewId.setAdapter(adapter);

                            } else {
                                // On failure, the server's data text is shown as a toast.
                                AndroidUtils.Toast(StudentWorkDetail.this, JsonUtils.getData(response));
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 初始化
     */
    private void initView() {

        swipeRefreshId.setOnRefreshListener(this);
        // The spinner's end offset is 24dp converted to pixels; on a screen with density 3.0 that
        // is 72 px.
        swipeRefreshId.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        recyclerViewId.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(StudentWorkDetail.this);
        recyclerViewId.setLayoutManager(layoutManager);
        recyclerViewId.setItemAnimator(new DefaultItemAnimator());
        // The input box rejects text through the shared emoji filters.
        messageContentId.setFilters(AndroidUtils.emojiFilters);
    }

    private void initListen() {
    }

    /**
     * Clicks reach this method through the listeners installed by the binding class. The four ids
     * here are the same ones it wires.
     */
    @OnClick({R.id.data_pinglun_id, R.id.data_dianzan_id,R.id.top_back_id,R.id.send_id})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_pinglun_id:
                CommonUtils.showSoftInput(this, messageContentId);
                messageContentId.requestFocus();
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.data_dianzan_id:
                // isClick decides the direction: a liked item is unliked, and an unliked one is
                // liked.
                if(isClick)
                getCancelDianZan();
                else
                getDianZan();
                break;
            case R.id.send_id:
               // Whitespace-only input trims to empty, so it is rejected with a toast and nothing
               // is sent.
               if(TextUtils.isEmpty(messageContentId.getText().toString().trim())){
                   AndroidUtils.Toast(this, "不能发送空消息");
               }else{
                   getSend();
               }
                break;
            case R.id.top_back_id:
                finish();
                break;

        }
    }

    /**
     * True when the server reports that this user has liked the item. It is set by isDianZan and
     * flipped by a successful like or unlike.
     */
    boolean isClick;

    /**
     * Comes from the like-state response and is passed to cancelClickLike. It stays null until the
     * first isDianZan response arrives.
     */
    private String clickLikeId;

    /**
     * Posts the trimmed text with refType "2", the classGroupId extra as refId, and the current
     * commentId. On the response it resets commentId, clears the box, hides the keyboard and
     * closes the bar.
     */
    private void getSend() {
        Map<String, Object> map = new HashMap<>();
        map.put("content",messageContentId.getText().toString().trim());
        map.put("refType","2");
        map.put("refId",getIntent().getStringExtra("classGroupId"));
        map.put("commentId",commentId);
        RetrofitUtils.getInstance().getApi().addComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        commentId = "0";
                        messageContentId.setText("");
                        CommonUtils.hideSoftInput(StudentWorkDetail.this, messageContentId);
                        linearLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void getCancelDianZan() {
        // Sends the stored clickLikeId. On the response the state and icon switch to "not liked".
        RetrofitUtils.getInstance().getApi().cancelClickLike(clickLikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        isClick = false;
                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan);
                        // setCompoundDrawables draws a drawable only within its bounds, so the
                        // bounds are set to the icon's own minimum size first; without them the
                        // icon would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                    }
                });
    }

    /**
     * 点赞
     */
    private void getDianZan() {
        // Uses the same three parameters as isDianZan, so both refer to the same item.
        Map<String, Object> map = new HashMap<>();
        map.put("refId",getIntent().getStringExtra("classGroupId"));
        map.put("refType","2");
        map.put("classGroupId",getIntent().getStringExtra("discussId"));
        RetrofitUtils.getInstance().getApi().addClickLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The state and icon switch to "liked" at once, before the follow-up
                        // like-state request returns.
                        isClick = true;
                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan_pre);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                        // The new like's id, which the next unlike sends.
                        isDianZan();
                    }
                });
    }

    /**
     * 是否点赞
     */
    private void isDianZan() {
        // Reads data.isClick and data.clickLikeId from the reply and sets the icon to match. If
        // isClick is missing, getBoolean throws before anything changes. If only clickLikeId is
        // missing, isClick is updated but the icon is not.
        Map<String, Object> map = new HashMap<>();
        map.put("refId",getIntent().getStringExtra("classGroupId"));
        map.put("refType","2");
        map.put("classGroupId",getIntent().getStringExtra("discussId"));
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
                                    JSONObject object = new JSONObject(response);
                                    JSONObject object1 = object.getJSONObject("data");
                                    isClick = object1.getBoolean("isClick");
                                    clickLikeId =object1.getString("clickLikeId");

                                    if(isClick){
                                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan_pre);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                                    }else{
                                        Drawable drawable = getResources().getDrawable(R.mipmap.zl_dianzan);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        dataDianzanId.setCompoundDrawables(drawable, null, null, null);
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                AndroidUtils.Toast(StudentWorkDetail.this, JsonUtils.getData(response));
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Stops the last reported player, if there is one, when the screen is destroyed. The static
     * field still refers to it afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
        }
    }



    /**
     * 软键盘处理
     */
    private void setInput() {
        // This is the same view as the bound linearLayout field, looked up again by id.
        final LinearLayout rootView = (LinearLayout) findViewById(R.id.message_send_id);
        //获取主布局的根部局
        final View decorView = getWindow().getDecorView();
        // The window fires this listener after every layout pass, including the one the keyboard
        // triggers when it opens or closes.
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        //获取root在窗体的可视区域
                        decorView.getWindowVisibleDisplayFrame(rect);
                        //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = decorView.getRootView()
                                .getHeight() - rect.bottom;
                        //输入栏底部留出被遮挡的高度
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                        // The bar's bottom margin equals the height hidden below the visible
                        // frame. For example, a root height of 1920 with rect.bottom 1100 gives
                        // 820, which keeps the bar above the keyboard. The cast needs the bar's
                        // parent to be a RelativeLayout.
                        // Unchanged: no new layout pass, which would call this listener again without end.
                        if (layoutParams.bottomMargin == rootInvisibleHeight) return;
                        layoutParams.setMargins(0, 0, 0, rootInvisibleHeight);
                        rootView.requestLayout();
                    }
                });
    }


    /**
     * Waits 2000 ms and then reloads. The refresh spinner stays visible until initData's response
     * clears it. The Handler is created on the main thread, so run executes there.
     */
    @Override
    public void onRefresh() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 2000);


    }
}
