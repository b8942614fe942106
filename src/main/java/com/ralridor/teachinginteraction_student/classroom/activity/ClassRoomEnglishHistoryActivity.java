/*
 * Shows a paged list of past English listening practice records from the hearingCurrExes request,
 * 20 per page, and opens a finished-question detail screen for a tapped row. Pull-to-refresh and
 * onResume do the same reset: empty the list, raise requestGeneration, go back to page 1 and call
 * initData. Load-more advances pageNum and appends the next page to the same list. initData
 * records the generation and page when the request starts. Replies from an older generation are
 * dropped, and a failed later page moves pageNum back. The rows and the adapter share one list, so
 * every change is followed by notifyDataSetChanged.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomEnglishHistoryAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishHistory;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishHistoryData;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ClassRoomEnglishHistoryActivity extends BaseAcivity {
    private ImageView leftImg;
    private TextView titleTv;
    private TextView rightTv;
    private ListView listView;
    private TextView nodataTv;
    private SmartRefreshLayout smartRefreshLayout;
    private ClassRoomEnglishHistoryAdapter adapter;
    private ArrayList<ClassRoomEnglishHistory> arrayList;
    /**
     * 1-based page index sent to the server. Load-more advances it, and every clear of arrayList
     * resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 20;
    /**
     * Raised every time arrayList is cleared, so replies to requests made before the clear are
     * ignored.
     */
    private int requestGeneration;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_english_history);
        initView();
    }


    private void initView() {
        leftImg = (ImageView) findViewById(R.id.img_left);
        titleTv = (TextView) findViewById(R.id.tv_title);
        rightTv = (TextView) findViewById(R.id.tv_right);
        listView = (ListView) findViewById(R.id.listview);
        nodataTv = (TextView) findViewById(R.id.tv_no_data);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefresh);
        titleTv.setText("最近练习");
        rightTv.setVisibility(View.GONE);
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        arrayList = new ArrayList<>();
        adapter = new ClassRoomEnglishHistoryAdapter(this, arrayList);
        listView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so that initData asks for the next page.
                // finishLoadmore runs straight away, so the footer spinner stops without waiting
                // for the reply.
                pageNum++;
                initData();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first keeps the new page 1 from being appended after the old rows.
                // Raising the generation makes any reply still in flight for the old list be
                // ignored.
                arrayList.clear();
                adapter.notifyDataSetChanged();
                requestGeneration++;
                pageNum = 1;
                initData();
                smartRefreshLayout.finishRefresh();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position can index arrayList directly because the adapter was built over this
                // same list instance.
                ClassRoomEnglishHistory classRoomEnglishHistory = arrayList.get(position);
                ClassRoomEnglishDetailQuestionFinishActivity.startActivity(ClassRoomEnglishHistoryActivity.this, classRoomEnglishHistory.getBatchId(), classRoomEnglishHistory.getBigExamId(), classRoomEnglishHistory.getBookId());
            }
        });

    }


    private void initData() {
        // Snapshots taken on the main thread when the request starts. The callbacks compare them
        // with the live fields once the reply arrives.
        final int generation = requestGeneration;
        final int page = pageNum;
        RetrofitUtils.getInstance().getApi().hearingCurrExes(pageNum, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A later page is rolled back only if it failed in the current generation
                        // and nothing has moved pageNum since. For example, load-more moves
                        // pageNum from 2 to 3 and the request fails, so pageNum goes back to 2 and
                        // the next load-more asks for page 3 again. Page 1 is never rolled back.
                        if (generation == requestGeneration && page > 1 && pageNum == page) {
                            pageNum--;
                        }
                    }
                })
                .subscribe(new MySubscriber<BaseBean<ClassRoomEnglishHistoryData>>() {
                    @Override
                    public void onNext(BaseBean<ClassRoomEnglishHistoryData> classRoomEnglishHistoryDataBaseBean) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        // Each reply appends its rows, so pages build up in the order their
                        // replies arrive.
                        arrayList.addAll(classRoomEnglishHistoryDataBaseBean.getData().getList());
                        adapter.notifyDataSetChanged();
                        // With no rows at all, the whole refresh layout is hidden and the no-data
                        // text is shown in its place.
                        if (adapter.getCount() <= 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            nodataTv.setVisibility(View.VISIBLE);
                        } else {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            nodataTv.setVisibility(View.GONE);
                        }


                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same reset as pull-to-refresh, so the list is rebuilt from page 1 whenever the
        // screen comes to the front, including right after onCreate.
        arrayList.clear();
        adapter.notifyDataSetChanged();
        requestGeneration++;
        pageNum = 1;
        initData();
    }


}
