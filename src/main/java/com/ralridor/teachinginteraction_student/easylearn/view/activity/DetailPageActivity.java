/*
 * Shows one learning item either as a web page or, for type 5, as a list of related videos, and
 * lets the user toggle whether the item is collected from the right-hand header icon. The
 * launching intent supplies pageUrl, type, browerNum and contentId, and initView uses them to pick
 * the title and to choose whether the WebView or the refresh list is visible. Each onResume and
 * each pull-to-refresh calls initData, which asks the server whether the item is collected, sets
 * the icon, and then fetches related videos for type 5. Tapping the icon calls collection, which
 * flips the local isCollect once the server replies.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.DetailPageAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.VideoTuijian;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailPageActivity extends BaseAcivity implements View.OnClickListener {


    /**
     * Both are read once from the launching intent in onCreate, and contentId is sent with every
     * collection request.
     */
    private String pageUrl, contentId;
    /**
     * type selects the layout: 5 means the related-video list and any other value means the
     * WebView; a missing extra reads as 0.
     */
    private int type, browerNum;
    /**
     * Mirrors the server's collected state. initData sets it from the collectionId reply, and it
     * is flipped locally after each successful collect call.
     */
    private boolean isCollect;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.img_left)
    ImageView leftImg;
    @BindView(R.id.img_right)
    ImageView rightImg;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.webview)
    WebView webview;
    private ArrayList<VideoTuijian> arrayList;
    private DetailPageAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_detail_page);
        ButterKnife.bind(this);
        pageUrl = getIntent().getStringExtra("pageUrl");
        type = getIntent().getIntExtra("type", 0);
        browerNum = getIntent().getIntExtra("browerNum", 0);
        contentId = getIntent().getStringExtra("contentId");
        // The extras must be read before initView, because the title, the visible view and the
        // loaded URL all depend on type and pageUrl.
        initView();
    }

    private void initView() {
        // Types 0 and 5 both get the content-details title; every other type gets the
        // question-details title.
        if (type == 0) {
            titleTv.setText("内容详情");
        } else if (type == 5) {
            titleTv.setText("内容详情");
        } else {
            titleTv.setText("题目详情");
        }
        leftImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The indicator is closed right away, not when the requests started by initData
                // return.
                refreshlayout.finishRefresh();
            }
        });
        Glide.with(this).load(0).into(rightImg);
        // Each clicked link is loaded back into this same WebView, and returning true marks it
        // handled, so navigation stays inside the page.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                return true;
            }
        });
        // Only one of the two views is shown. For type 5 the page URL is never loaded, and
        // relatedVideos fills the list instead.
        if (type == 5) {
            webview.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            webview.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl(pageUrl);
        }
    }

    /**
     * The collected flag comes back as a BaseBean<Boolean> and picks the filled or empty icon.
     * relatedVideos starts only after that reply arrives, so the list loads only once the
     * collection check has succeeded.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uniqueId", contentId);
        map.put("contentType", type);

        RetrofitUtils.getInstance().getApi().collectionId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onNext(final BaseBean<Boolean> collectBaseBean) {
                        isCollect = collectBaseBean.getData();
                        Glide.with(DetailPageActivity.this).load(isCollect ? R.mipmap.img_collect_true : R.mipmap.img_collect_false).into(rightImg);
                        relatedVideos();
                    }

                });

    }


    /**
     * Returns the value of the last query parameter that starts with "id", dropping its first
     * three characters for "id=". It returns an empty string when there is no "id", no query part
     * or no match. For "page.html?type=2&id=42" the query splits into "type=2" and "id=42", which
     * gives "42".
     */
    private String getPageUrlId(String pageUrl) {
        String id = "";
        if (pageUrl.contains("id")) {
            String[] strs = pageUrl.split("[?]");
            if (strs.length > 1) {
                String[] parms = strs[1].split("&");
                for (int i = 0; i < parms.length; i++) {
                    if ((parms[i]).startsWith("id")) {
                        id = parms[i].substring(3, parms[i].length());
                    }
                }

            }
        }
        return id;
    }

    /**
     * Does nothing unless type is 5. Each call builds a fresh list and a fresh DetailPageAdapter,
     * so repeated resumes or refreshes replace the rows instead of appending to them.
     */
    private void relatedVideos() {
        if (type == 5) {
            arrayList = new ArrayList<>();
            RetrofitUtils.getInstance().getApi().relatedVideos(contentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BaseBean<List<VideoTuijian>>>() {
                        @Override
                        public void onNext(final BaseBean<List<VideoTuijian>> listBaseBean) {
                            List<VideoTuijian> videoTuijians = listBaseBean.getData();
                            arrayList.addAll(videoTuijians);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DetailPageActivity.this));
                            adapter = new DetailPageAdapter(DetailPageActivity.this, pageUrl, type, browerNum, arrayList);
                            recyclerView.setAdapter(adapter);
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.img_right:
                // With a null or empty contentId there is nothing to collect, so taps on the icon
                // are ignored.
                if (contentId != null && contentId.length() > 0) {
                    collection();
                }
                break;
        }
    }

    /**
     * Sends the current item and its type as a string. The reply body is not read: any onNext
     * counts as success, and isCollect is inverted instead of being re-read from the server.
     */
    private void collection() {
        RetrofitUtils.getInstance().getApi()
                .collect(contentId, type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        isCollect = !isCollect;
                        Glide.with(DetailPageActivity.this).load(isCollect ? R.mipmap.img_collect_true : R.mipmap.img_collect_false).into(rightImg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the collected state each time the screen comes back, so the icon follows the
        // server's current value.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause calls the static DetailPageAdapter.distoryWeb, paired with the reload that
        // onResume starts.
        DetailPageAdapter.distoryWeb();
    }
}
