/*
 * A tab fragment that shows one page of classroom resources in a three-column grid, filtered by
 * period, subject, grade, term and textbook version. newInstance packs the filters into the
 * argument bundle, and onCreateView unpacks them before building the grid. The arrayList field is
 * the same list the adapter draws from, so the fragment changes what is shown by editing that list
 * in place. Each onResume sends a new request, and the reply replaces the list and switches
 * between the grid and the no-data text.
 */
package com.ralridor.teachinginteraction_student.classroom.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomDataAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWorkData;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataFragment extends Fragment {
    RecyclerView recyclerView;

    int periodId;
    int subjectId;
    String gradeId;
    int termId;
    int versionId;
    private ArrayList<ClassRoomWork> arrayList;
    private ClassRoomDataAdapter adapter;
    private TextView nodaTv;
    /**
     * Nothing here changes page, so every request asks for page 1.
     */
    private int page = 1;
    /**
     * The default of 30 is overwritten in onCreateView by the pageSize argument.
     */
    private int pageSize = 30;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, null);
        // getArguments() returns null unless the fragment was created through newInstance, and
        // these calls would then throw.
        periodId = getArguments().getInt("periodId");
        subjectId = getArguments().getInt("subjectId");
        gradeId = getArguments().getString("gradeId");
        termId = getArguments().getInt("termId");
        versionId = getArguments().getInt("versionId");
        pageSize = getArguments().getInt("pageSize");
        initView(view);
        return view;
    }

    private void initView(View view) {
        nodaTv = (TextView) view.findViewById(R.id.tv_no_data);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The adapter keeps this exact list, so later updates must clear and refill it rather than
        // assign a new list to the field.
        arrayList = new ArrayList<>();
        adapter = new ClassRoomDataAdapter(getActivity(), arrayList, 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each key written here must match the key read back in onCreateView, or that filter silently
     * falls back to 0 or null.
     */
    public static DataFragment newInstance(int periodId, int subjectId, String gradeId, int termId, int versionId, int pageSize) {
        Bundle bundle = new Bundle();
        bundle.putInt("periodId", periodId);
        bundle.putInt("subjectId", subjectId);
        bundle.putString("gradeId", gradeId);
        bundle.putInt("termId", termId);
        bundle.putInt("versionId", versionId);
        bundle.putInt("pageSize", pageSize);
        DataFragment fragment = new DataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The data reloads on every resume, so coming back to the tab refreshes it, and onNext
        // clears the list first so items are not duplicated.
        initData();
    }

    private void initData() {
        // Unset filters are left out of the request: subjectId -1, a gradeId that is null, empty
        // or "0", and a termId or versionId of 0 or less. For example, subjectId -1, gradeId "0",
        // termId 0 and versionId 5 send only periodId, versionId 5, pageNum 1 and limit.
        Map<String, Object> map = new HashMap<>();
        map.put("periodId", periodId);
        if (subjectId != -1)
            map.put("subjectId", subjectId);
        // The null check must come before equals, or a null gradeId would throw.
        if (gradeId != null && !gradeId.equals("0") && gradeId.length() > 0)
            map.put("gradeId", gradeId);
        if (termId > 0)
            map.put("termId", termId);
        if (versionId > 0)
            map.put("versionId", versionId);
        map.put("pageNum", page);
        map.put("limit", pageSize);
        //课堂资源
        RetrofitUtils.getInstance().getApi().courseResources(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ClassRoomWorkData>>() {
                    @Override
                    public void onNext(BaseBean<ClassRoomWorkData> classRoomWorkDataBaseBean) {
                        // The old items are replaced, not appended.
                        arrayList.clear();
                        arrayList.addAll(classRoomWorkDataBaseBean.getData().getList());
                        adapter.notifyDataSetChanged();
                        // An empty reply hides the grid and shows the no-data text. A non-empty
                        // reply does the reverse, which undoes an earlier empty state.
                        if (adapter.getItemCount() <= 0) {
                            recyclerView.setVisibility(View.GONE);
                            nodaTv.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodaTv.setVisibility(View.GONE);

                        }
                    }
                });
    }


}
