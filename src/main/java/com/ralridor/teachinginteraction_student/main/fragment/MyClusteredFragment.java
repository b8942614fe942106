/*
 * Lists the classes the student has joined and reloads them from listMyJoin every time the
 * fragment resumes. Each response replaces the stored list and installs a fresh adapter built from
 * it. The ListView shows emptyView whenever it has no rows. Tapping a row opens GroupInfoActivity
 * with only the row position. The search button and the top-right text both open
 * SearchGroupActivity.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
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

/**
 * 我的班级的Fragment
 */
public class MyClusteredFragment extends Fragment {


    @BindView(R.id.top_title_id)
    TextView topTitleId;

    @BindView(R.id.top_right_text_id)
    TextView topRightTextId;
    @BindView(R.id.top_back_id)
    ImageView topBackId;
    @BindView(R.id.myclustered_listView_id)
    ListView listView;
    @BindView(R.id.select_myclustered_id)
    Button searchDiscuss;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;


    private MyClusteredListingAdapter adapter;

    private Api api;

    private List<DiscussList> discussLists;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myclustered_item, null);
        ButterKnife.bind(this, view);

        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();

        topTitleId.setText("我的班级");
        topRightTextId.setText("添加");
        topBackId.setVisibility(View.INVISIBLE);
        // AdapterView treats a missing adapter as empty, so emptyView shows until the first
        // response installs one.
        listView.setEmptyView(emptyView);


        initListen();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a class joined from SearchGroupActivity appears on
        // return without extra wiring.
        initData();
    }

    private void initListen() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the row's position travels in the intent under the key index; the
                // DiscussList item itself is not passed.
                startActivity(new Intent(getActivity(), GroupInfoActivity.class)
                        .putExtra("index", position)
                );
            }
        });

        searchDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGroupActivity.startActivity(getActivity());
            }
        });
    }

    private void initData() {
        // Both arguments of listMyJoin are sent as empty strings.
        api.listMyJoin("","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<DiscussList>>>() {

                    @Override
                    public void onNext(BaseBean<List<DiscussList>> listBaseBean) {

                        // The local variable shadows the field, so the qualified name below is
                        // what stores the response.
                        List<DiscussList> discussLists = listBaseBean.getData();

                        MyClusteredFragment.this.discussLists = discussLists;

                        // Each load builds a new adapter over the new list instead of updating the
                        // old one.
                        adapter = new MyClusteredListingAdapter(getActivity(), MyClusteredFragment.this.discussLists);

                        listView.setAdapter(adapter);
                        // Divider height is set to 0 on every load, so rows are drawn without
                        // separators.
                        listView.setDividerHeight(0);
                    }


                });


    }


    /**
     * Bound by the generated binding to the top-right text; it does the same as the search button.
     */
    @OnClick(R.id.top_right_text_id)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.top_right_text_id:
                SearchGroupActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
