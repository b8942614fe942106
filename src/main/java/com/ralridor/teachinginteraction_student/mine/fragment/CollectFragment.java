/*
 * Shows the user's collected items, optionally limited to one subject, and reloads them from the
 * server each time the fragment resumes. newInstance stores the subject id in the arguments, and
 * onCreateView reads it. onCreateView also builds the list with a MineCollectionAdapter that
 * shares this fragment's ArrayList. initData then fills that list from the collectItems call. An
 * empty result replaces the list with a no-data message.
 */
package com.ralridor.teachinginteraction_student.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.mine.adapter.MineCollectionAdapter;
import com.ralridor.teachinginteraction_student.mine.info.MineCollectionItemInfo;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectFragment extends Fragment {

    RecyclerView recyclerView;

    private ArrayList<MineCollectionItemInfo> arrayList;
    private MineCollectionAdapter adapter;
    private TextView nodaTv;
    int subjectId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, null);
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        subjectId = getArguments().getInt("subjectId");
        initView(view);
        return view;
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        arrayList = new ArrayList<>();
        nodaTv = (TextView) view.findViewById(R.id.tv_no_data);
        adapter = new MineCollectionAdapter(getActivity(), arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Pass -1 to request items for every subject; initData then leaves subjectId out of the query.
     */
    public static CollectFragment newInstance(int subjectId) {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling this on every resume refetches the list each time the fragment comes back to the
        // foreground.
        initData();
    }

    private void initData() {
        // The list is emptied and redrawn before the request, so stale items are not shown while
        // it is pending. The no-data view is updated only once a response arrives.
        arrayList.clear();
        adapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        if (subjectId != -1) {
            map.put("subjectId", subjectId);
        }
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // changing the list and views is allowed.
        RetrofitUtils.getInstance().getApi()
                .collectItems(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<MineCollectionItemInfo>>>() {
                    @Override
                    public void onNext(BaseBean<List<MineCollectionItemInfo>> listBaseBean) {
                        List<MineCollectionItemInfo> mineCollectionItemInfos = listBaseBean.getData();
                        arrayList.addAll(mineCollectionItemInfos);
                        adapter.notifyDataSetChanged();
                        // The adapter count equals the shared list's size after addAll, so this
                        // checks whether the response brought any items.
                        if (adapter.getItemCount() <= 0) {
                            nodaTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            nodaTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
