/*
 * Shows the student's joined classes in a list and reloads them from the server each time the
 * screen resumes. onCreate inflates the layout, binds views through ButterKnife, takes the Api
 * from the RetrofitUtils singleton, sets the header texts and wires the listeners. onResume then
 * calls initData, which fetches listMyJoin off the main thread and swaps in a fresh adapter on the
 * main thread. Tapping a row opens GroupInfoActivity with that row's position. The search button
 * and the top-right text both open SearchGroupActivity, and the back view finishes the screen.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.DiscussList;
import com.ralridor.teachinginteraction_student.group.GroupInfoActivity;
import com.ralridor.teachinginteraction_student.group.SearchGroupActivity;
import com.ralridor.teachinginteraction_student.group.adapter.MyClusteredListingAdapter;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClusteredActivity extends BaseAcivity {

    private Api api;
    /**
     * Holds the latest list from the server and is replaced on every successful load; it stays
     * null until the first response arrives.
     */
    private List<DiscussList> discussLists;
    /**
     * A new adapter is built on each load rather than updating the old one.
     */
    private MyClusteredListingAdapter adapter;

    @BindView(R.id.myclustered_listView_id)
    ListView listView;
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.top_right_text_id)
    TextView topRightTextId;
    @BindView(R.id.select_myclustered_id)
    Button searchDiscuss;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myclustered_item);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; until then the @BindView fields are null.
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        // The Api has to be set here, before onResume runs initData.
        api = retrofitUtils.getApi();
        topTitleId.setText("我的班级");
        topRightTextId.setText("添加");
        //列表为空时显示没有班级
        listView.setEmptyView(emptyView);
        // Called after bind because it sets listeners on listView and searchDiscuss.
        initListen();
    }
    /**
     * Starts this screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ClusteredActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        // Reloading on every resume, not just in onCreate, lets the list show server changes after
        // the user returns from another screen.
        super.onResume();
        //请求网络加载数据
        initData();

    }

    private void initListen() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //传入班级在列表中的位置，进入详情界面
                Intent intent = new Intent(ClusteredActivity.this, GroupInfoActivity.class);
                // Only the row position i is passed, not the DiscussList item itself.
                intent.putExtra("index", i);
                ClusteredActivity.this.startActivity(intent);
            }
        });

        searchDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchGroupActivity.startActivity(ClusteredActivity.this);
            }
        });
    }

    /*
   加载数据
    */
    private void initData() {

        // The request runs on the io scheduler and the result comes back on the main thread, so
        // onNext may touch the ListView directly.
        api.listMyJoin("","").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<DiscussList>>>() {
                    @Override
                    public void onNext(BaseBean<List<DiscussList>> listBaseBean) {
                        List<DiscussList> discussLists = listBaseBean.getData();
                        // The local variable shadows the field, so the qualified name is needed to
                        // store the result.
                        ClusteredActivity.this.discussLists = discussLists;
                        adapter = new MyClusteredListingAdapter(ClusteredActivity.this, discussLists);
                        listView.setAdapter(adapter);
                        // A divider height of 0 removes the gap between rows.
                        listView.setDividerHeight(0);

                    }
                });
    }


    /**
     * Both header views go to this one method and are told apart by view id; any other id does
     * nothing.
     */
    @OnClick({R.id.top_right_text_id, R.id.top_back_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_right_text_id:        //添加
                SearchGroupActivity.startActivity(this);
                break;
            case R.id.top_back_id:
                finish();
                break;
        }
    }
}
