/*
 * Shows one group's wrong questions as a paged list. onCreate reads the group id and name from the
 * intent, then initData() fetches page pageIndex of pageSize items and appends them to arrayList,
 * the list the adapter draws from. Scrolling to the last row loads the next page while the last
 * page came back full, and pull-to-refresh, allowed only when the list sits at its very top,
 * clears the list and starts again from page 1.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.MineWrongQuestionListAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.infos.MineWrongQuestionListItemInfo;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.ResUtils;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MineWrongQuestionListActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.listview)
    ListView listview;

    private String name;
    private long id;
    /**
     * Pages start at 1; with pageSize 10, a full page n brings the item count to n * 10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    ArrayList<MineWrongQuestionListItemInfo> arrayList;
    MineWrongQuestionListAdapter adapter;

    private boolean enable = false;  //默认禁用下拉刷新

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wrong_question);
        ButterKnife.bind(this);
        // The intent must carry a Bundle extra named "bundle"; its "id" (default 0) selects what
        // wrongQuestionList returns and "name" (default empty) becomes the title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getLong("id", 0);
        name = bundle.getString("name", "");
        tvTitle.setText(name);
        tvRight.setVisibility(View.GONE);
        arrayList = new ArrayList<>();
        adapter = new MineWrongQuestionListAdapter(this, this, arrayList);
        listview.setAdapter(adapter);
        initData();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing and resetting pageIndex before fetching keeps the full-page test valid:
                // after a refresh, 10 items with pageIndex 1 again allow page 2.
                arrayList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                initData();
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                //最后一条可见的远程数据索引 == 数据集的条数
                if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1) &&
                        listview.getAdapter().getCount() == (pageIndex * pageSize)) {
                    // Worked case: page 1 returns 10 rows, 10 == 1 * 10, so page 2 is requested;
                    // until it arrives the count stays 10, not 20, so further scroll events do not
                    // request it again. A short page, say 7 rows in all, never matches and ends
                    // loading.
                    pageIndex++;
                    initData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Without children the top test cannot run, so enable keeps its last value, false
                // on an empty list from the start.
                if (listview != null && listview.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = listview.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = listview.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                swipeRefresh.setEnabled(enable);
            }
        });
    }


    @OnClick({R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            // tv_right is hidden in onCreate, so this case has nothing to do.
            case R.id.tv_right:
                break;
        }
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().wrongQuestionList(id, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The page's JSON string is parsed by JsonUtils.getWrongQuestionList and
                        // appended, so rows from earlier pages stay in place.
                        String response = stringBaseBean.getData();
                        arrayList.addAll(JsonUtils.getWrongQuestionList(response));
                        adapter.notifyDataSetChanged();
                        // The spinner is only running when this load came from a pull;
                        // scroll-triggered page loads leave it alone.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // ResUtils.stopPlay() runs every time the screen stops being visible.
        ResUtils.stopPlay();
    }


}
