/*
 * Lists the CollectionsGroup entries fetched from myCollectionsGroup and opens the tapped one in
 * ExamsUnderActivity. onCreate builds an adapter over groupList, lets the ListView show nodataView
 * whenever that adapter is empty, and calls initData() once to load and append the groups.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.MineWrongSubjectListAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.CollectionsGroup;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ExamsUnderActivity;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineWrongSubjectListActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Shared by the adapter, which draws from it, and by onItemClick, which indexes into it.
     */
    private List<CollectionsGroup> groupList;
    private MineWrongSubjectListAdapter adapter;
    @BindView(R.id.view_nodata)
    LinearLayout nodataView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wrong_subject);
        ButterKnife.bind(this);
        tvTitle.setText("我的错题");
        tvRight.setVisibility(View.GONE);
        groupList = new ArrayList<>();
        adapter = new MineWrongSubjectListAdapter(this, groupList);
        listview.setAdapter(adapter);
        // The list is empty until the request returns, so nodataView shows while loading as well
        // as when no groups come back.
        listview.setEmptyView(nodataView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // No header views are added, so position i maps straight to groupList; the
                // trailing true and 0 are passed on unchanged.
                CollectionsGroup collectionsGroup = groupList.get(i);
                ExamsUnderActivity.startActivity(MineWrongSubjectListActivity.this,
                        collectionsGroup.getId(), collectionsGroup.getName(), true, 0);
            }
        });
        initData();
    }

    @OnClick({R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            // tv_right is hidden in onCreate, so nothing happens here.
            case R.id.tv_right:
                break;
        }
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().myCollectionsGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<CollectionsGroup>>>() {
                    @Override
                    public void onNext(BaseBean<List<CollectionsGroup>> listBaseBean) {
                        // addAll needs getData() to be non-null; groups are appended rather than
                        // replaced, which works because initData runs only from onCreate.
                        List<CollectionsGroup> collectionsGroups = listBaseBean.getData();
                        groupList.addAll(collectionsGroups);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
