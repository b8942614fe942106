/*
 * Shows a paged, filterable list of materials for one course passed in the launch intent, with a
 * right-hand drawer holding material-type tags and a two-group expandable picker for chapter and
 * knowledge point. The filter state lives in fields: the chosen type flags, chapterIndex,
 * knowledgeIndex, searchName and pageIndex. getMaterialType and getMaterialId turn that state into
 * request parameters for initData, which appends each page to itemsBeanList, the list shared with
 * the list adapter. A refresh or a new search clears the list and restarts at page 0, while
 * load-more moves to the next page. Tapping an item opens it directly, opens it through a resolved
 * link, or asks for an activation code, depending on the course's active flag and the fetched
 * permission list.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.DataBasePointAdapter;
import com.ralridor.teachinginteraction_student.adapter.InformationAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Chapter;
import com.ralridor.teachinginteraction_student.bean.CourseBySearch;
import com.ralridor.teachinginteraction_student.bean.InformationDetail;
import com.ralridor.teachinginteraction_student.bean.PermissionList;
import com.ralridor.teachinginteraction_student.bean.TypeBySubject;
import com.ralridor.teachinginteraction_student.infos.DataBasePointInfo;
import com.ralridor.teachinginteraction_student.mynews.fragment.ActivationCodeFragment;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.FluidLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资料界面
 */

public class MaterialActivity extends BaseAcivity {
    /**
     * Holds two entries, the chapter group and then the knowledge group, backing the expandable
     * list; child clicks index into it by group position.
     */
    private List<DataBasePointInfo> dataBasePointInfoList;
    private Api api;
    private DataBasePointAdapter dataBasePointAdapter;
    private InformationAdapter adapter;
    /**
     * Rows shown by the material list adapter, shared by reference, so every change here must be
     * followed by a matching notify call on adapter.
     */
    private List<InformationDetail.ItemsBean>  itemsBeanList;
    /**
     * Courses the user has access to, filled asynchronously by initPermissionList and fetched
     * again after a successful activation.
     */
    private List<PermissionList> permissionList;
    /**
     * Sent as the "offset" parameter; reset to 0 on refresh and search, and increased by one per
     * load-more.
     */
    private int  pageIndex = 0;
    /**
     * Null unless the latest list reset came from a search; a refresh sets it back to null.
     */
    private String searchName;
    /**
     * Material types for the course with their chosen flags; null until getTypeBySubject returns,
     * and while null getMaterialType yields null.
     */
    private List<TypeBySubject> typeBySubjects;
    /**
     * Course from the launch intent; almost every request reads it, so initView must set it before
     * any request runs.
     */
    private CourseBySearch courseBySearch;
    @BindView(R.id.expandalistview)
    ExpandableListView expandalistview;
    @BindView(R.id.drawerRight)
    LinearLayout drawerRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_types)
    FluidLayout viewTypes;
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.materialView)
    RecyclerView materialView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.materialName)
    EditText materialName;

    /**
     * The same objects as the two entries in dataBasePointInfoList, so setting their lists or
     * titles here changes what the expandable list shows.
     */
    private DataBasePointInfo chapterInfo, knowledgeInfo;

    /**
     * Selected child positions. Position 0 is the leading all-entry that initPoit inserts, and
     * getMaterialId treats it as no filter.
     */
    private int chapterIndex = 0,knowledgeIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();
        // initView must run first, because it reads courseBySearch and creates both adapters, and
        // initType, initPoit and initListening depend on them.
        initView();
        initType();
        // 0 asks for the course's chapters rather than for knowledge points.
        initPoit(0);
        initPermissionList();
        initListening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also produces the first page on launch, and reloads the list from page 0 each time the
        // screen comes back.
        refreshLayout.autoRefresh();
    }

    /**
     * Reports that a material was opened; the response is ignored.
     */
    private void updateMaterialHeat(int materialId) {
        api.updateMaterialHeat( materialId  )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {

                    }
        });
    }

    private void initPermissionList() {
        api.permissionList()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<PermissionList>>>() {
                    @Override
                    public void onNext(BaseBean<List<PermissionList>> listBaseBean) {
                        List<PermissionList> permissionLists = listBaseBean.getData();
                        permissionList = permissionLists;
                    }
                });
    }

    /**
     * Leaves out a null or empty materialType and materialName, but always sends materialId. Each
     * response page is appended, so callers that want a fresh list clear itemsBeanList and reset
     * pageIndex first.
     */
    private void initData(String materialType,String materialId,String materialName) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty( materialType )){
            map.put( "materialType",materialType );
        }
        map.put( "materialId",materialId );
        if (!TextUtils.isEmpty( materialName )) {
            map.put( "materialName", materialName );
        }
        map.put( "userType","2" );
        map.put( "byDate",0 );
        map.put( "byNumber",0 );
        map.put( "offset",pageIndex );
        map.put( "pageSize",10 );
        api.getMaterialListNeedOrderNew(map)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<InformationDetail>>() {
                    @Override
                    public void onNext(BaseBean<InformationDetail> informationDetailBaseBean) {
                        InformationDetail informationDetail = informationDetailBaseBean.getData();
                        List<InformationDetail.ItemsBean> newContentList = informationDetail.getItems();
                        // Inserting only the new range keeps existing rows in place. For example,
                        // 10 rows plus a page of 10 notifies 10 inserts starting at position 10.
                        int oldContentSize = itemsBeanList.size();
                        itemsBeanList.addAll( newContentList );
                        int newContentSize = itemsBeanList.size();
                        adapter.notifyItemRangeInserted( oldContentSize, newContentSize - oldContentSize );
                    }
                });
    }

    private void initListening() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The size must be read before clear, because the removal notice needs the old
                // count.
                int itemsBeanListsize = itemsBeanList.size();
                itemsBeanList.clear();
                adapter.notifyItemRangeRemoved(0,itemsBeanListsize);
                pageIndex = 0;
                searchName = null;
                initData( getMaterialType(),getMaterialId(),null );

                // Called right away, so the spinner closes before the new page arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passes the name of the last search, if any, so the next page keeps that filter.
                pageIndex ++;
                initData( getMaterialType(),getMaterialId(),searchName );
                refreshlayout.finishLoadmore();
            }
        });

        expandalistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group 0 is the chapter group and group 1 the knowledge group, in the order
                // initView added them.
                DataBasePointInfo dataBasePointInfo = dataBasePointInfoList.get(groupPosition);
                switch (groupPosition){
                    case 0:
                        // Collapsing brings the new choice into view in the group title.
                        parent.collapseGroup(groupPosition);
                        dataBasePointInfo.setTitle("章节  "+dataBasePointInfo.getChapterList().get(childPosition).getSubjectName());
                        chapterIndex = childPosition;
                        // A new chapter invalidates the old knowledge point, so its index and its
                        // group title return to the all state.
                        knowledgeIndex = 0;
                        dataBasePointInfoList.get( groupPosition + 1 ).setTitle( "知识点" );
                        // Position 0 is the all-entry. Any other chapter loads its own knowledge
                        // points, while the all-entry empties the knowledge list instead.
                        if (childPosition != 0){
                            initPoit( dataBasePointInfo.getChapterList().get(childPosition).getSubjectId() );
                        }else {
                            knowledgeInfo.setChapterList( new ArrayList<Chapter>() );
                            dataBasePointAdapter.notifyDataSetChanged();
                        }

                        break;
                    case 1:
                        parent.collapseGroup(groupPosition);
                        dataBasePointInfo.setTitle("知识点  "+dataBasePointInfo.getChapterList().get(childPosition).getSubjectName());
                        knowledgeIndex = childPosition;
                        dataBasePointAdapter.notifyDataSetChanged();
                        break;
                }
                // Returning false reports the click as not handled.
                return false;
            }
        });
        adapter.setOnItemClick(new InformationAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                // Guards against a click arriving while a refresh or search has just cleared the
                // list.
                if (itemsBeanList.size() > 0){
                    InformationDetail.ItemsBean itemsBean = itemsBeanList.get( position );
                    // An active flag of "1" opens any material without checking the permission
                    // list.
                    if ("1".equals( courseBySearch.getActiveFlag() )){
                        // A material with outside entries opens by the first entry's key. A free
                        // one (flag 1) passes the key straight to ScienceActivity, and any other
                        // first exchanges the key through otherPermissionUrl. A material with no
                        // outside entries opens the in-app detail screen.
                        if (itemsBean.getMaterialInfo().getOutsideList().size() > 0 ){
                            if (itemsBean.getFreeFlag() == 1){
                                ScienceActivity.startActivity(MaterialActivity.this,itemsBean.getMaterialName(),itemsBean.getMaterialInfo().getOutsideList().get(0).getKey());
                            }else {
                                otherPermissionUrl(itemsBean.getMaterialName(),itemsBean.getMaterialInfo().getOutsideList().get(0).getKey());
                            }

                        }else {
                            DataContentDetailActivity.startActivity(MaterialActivity.this,itemsBean.getMaterialId()+"");
                        }
                        updateMaterialHeat(itemsBean.getMaterialId());
                        return;
                    }
                    boolean isPermission = false;
                    // The material opens only if some permission entry carries the course's id;
                    // the first match is used.
                    for (PermissionList permissionList : permissionList){
                        if (courseBySearch.getCourseId() == permissionList.getCourseId()){
                            isPermission = true;
                            if (itemsBean.getMaterialInfo().getOutsideList().size() > 0 ){
                                if (itemsBean.getFreeFlag() == 1){
                                    ScienceActivity.startActivity(MaterialActivity.this,itemsBean.getMaterialName(),itemsBean.getMaterialInfo().getOutsideList().get(0).getKey());
                                }else{
                                    otherPermissionUrl(itemsBean.getMaterialName(),itemsBean.getMaterialInfo().getOutsideList().get(0).getKey());
                                }
                            }else {
                                DataContentDetailActivity.startActivity(MaterialActivity.this,itemsBean.getMaterialId()+"");
                            }
                            break;
                        }
                    }
                    // With no matching course, a dialog asks for an activation code and cannot be
                    // cancelled by back or an outside touch. On success the permission list is
                    // reloaded, so a later tap can pass the check.
                    if (!isPermission) {
                        ActivationCodeFragment activationCodeFragment = ActivationCodeFragment.newInstance( courseBySearch.getSubjectName() );
                        activationCodeFragment.setCancelable( false );
                        activationCodeFragment.show( getSupportFragmentManager(), "dialog" );
                        activationCodeFragment.setOnActivateSuccess(new ActivationCodeFragment.OnActivateSuccess() {
                            @Override
                            public void activateSuccess() {
                                // Posts to the main thread before showing the toast and starting
                                // the request.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AndroidUtils.Toast(MaterialActivity.this,"激活成功");
                                        initPermissionList();
                                    }
                                });
                            }
                        });
                    }
                    // Runs whether the material was opened or the dialog was shown.
                    updateMaterialHeat(itemsBean.getMaterialId());
                }
            }
        });
    }

    /**
     * materialName is final so the callback can use it; the returned string becomes the address
     * handed to ScienceActivity.
     */
    private void otherPermissionUrl(final String materialName, String key) {
        api.otherPermissionUrl(key)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        String response = stringBaseBean.getData();
                        ScienceActivity.startActivity(MaterialActivity.this,materialName,response);
                    }
                });
    }

    /**
     * With subjectId 0 it fetches the course's chapters into chapterInfo; with a chapter id it
     * fetches that chapter's knowledge points into knowledgeInfo.
     */
    private void initPoit(final int subjectId) {
        Map<String,Object> map = new HashMap<>(  );
        map.put( "courseId",courseBySearch.getCourseId() );
        if (subjectId != 0){
            map.put( "chapterId",subjectId );
        }
        api.getSubjectListByBaseIdV2(map)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Chapter>>>() {
            @Override
            public void onNext(BaseBean<List<Chapter>> listBaseBean) {
                List<Chapter> chapterList = listBaseBean.getData();
                List<Chapter> chapters = new ArrayList<>(  );
                // Puts an entry with only a name at position 0 as the all choice, so server items
                // start at position 1. This is why a chapterIndex or knowledgeIndex of 0 means no
                // filter.
                Chapter chapter = new Chapter();
                chapter.setSubjectName( "全部" );
                chapters.add( chapter);
                chapters.addAll( chapterList );
                if (subjectId == 0){
                    chapterInfo.setChapterList( chapters );
                }else {
                    knowledgeInfo.setChapterList( chapters );
                }
                dataBasePointAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the course's material types and then builds their tags; the drawer has no tags until
     * this returns.
     */
    private void initType() {
        api.getTypeBySubject(courseBySearch.getCourseId())
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<TypeBySubject>>>() {
            @Override
            public void onNext(BaseBean<List<TypeBySubject>> listBaseBean) {
                List<TypeBySubject> typeBySubjects = listBaseBean.getData();
                MaterialActivity.this.typeBySubjects = typeBySubjects;
                initSubjectType();
            }
        });
    }

    /**
     * Each tag's background shows whether its type is chosen. A click flips the flag on the shared
     * TypeBySubject, and getMaterialType reads that flag on the next refresh, which the drawer's
     * OK button starts.
     */
    private void initSubjectType() {
        for ( final TypeBySubject typeBySubject : typeBySubjects){
            final TextView textView = new TextView( this );
            textView.setText( typeBySubject.getTypeName() );
            textView.setSingleLine( true );
            textView.setTextColor( getResources().getColor( com.just.library.R.color.white ) );
            textView.setTextSize( 16 );
            textView.setGravity( Gravity.NO_GRAVITY );
            if (typeBySubject.isChoose()){
                textView.setBackgroundResource( R.drawable.shape_bg_tv_type_img );
            }else {
                textView.setBackgroundResource( R.drawable.shape_bg_tv_type_gray );
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeBySubject.setChoose( !typeBySubject.isChoose() );
                    if (typeBySubject.isChoose()){
                        textView.setBackgroundResource( R.drawable.shape_bg_tv_type_img );
                    }else {
                        textView.setBackgroundResource( R.drawable.shape_bg_tv_type_gray );
                    }
                }
            });
            FluidLayout.LayoutParams llp_tv = new FluidLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT );
            // Sets margins of 5 dp left and right and 10 dp below, converted to pixels for this
            // screen.
            llp_tv.setMargins( DensityUtil.dip2px( this,5 ),
                    0,  DensityUtil.dip2px( this,5 ),
                    DensityUtil.dip2px( this,10 ) );
            textView.setLayoutParams( llp_tv );
            viewTypes.addView( textView );
        }
    }

    /**
     * Both group entries are added before the adapter is built, so group positions 0 and 1 map to
     * chapter and knowledge.
     */
    private void initView() {

        itemsBeanList = new ArrayList<>(  );
        dataBasePointInfoList = new ArrayList<>(  );
        chapterInfo = new DataBasePointInfo();
        chapterInfo.setTitle( "章节" );
        knowledgeInfo = new DataBasePointInfo(  );
        knowledgeInfo.setTitle( "知识点" );
        dataBasePointInfoList.add( chapterInfo );
        dataBasePointInfoList.add( knowledgeInfo );

        // The extra key must match the one written by startActivity; the value is cast to
        // CourseBySearch.
        courseBySearch = (CourseBySearch) getIntent().getSerializableExtra( "courseBySearch" );
        topTitleId.setText( courseBySearch.getCourseName() );
        materialView.setLayoutManager( new LinearLayoutManager(  this ) );
        adapter = new InformationAdapter(this,itemsBeanList);
        materialView.setAdapter( adapter );

        dataBasePointAdapter = new DataBasePointAdapter(this,dataBasePointInfoList);
        expandalistview.setAdapter( dataBasePointAdapter );
    }

    /**
     * Puts the course under the "courseBySearch" extra that initView reads.
     */
    public static void startActivity(Context context, CourseBySearch courseBySearch){
        Intent intent = new Intent( context , MaterialActivity.class);
        intent.putExtra( "courseBySearch",courseBySearch );
        context.startActivity( intent );
    }

    @OnClick({R.id.top_back_id, R.id.searchMaterial, R.id.filtrate,R.id.btn_cancle,R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
            // A search replaces the list from page 0 and stores the text so load-more keeps the
            // filter. Empty text only shows a toast and leaves the list as it is.
            case R.id.searchMaterial:
                if (!TextUtils.isEmpty( materialName.getText().toString() )) {
                    int itemsBeanListsize = itemsBeanList.size();
                    itemsBeanList.clear();
                    adapter.notifyItemRangeRemoved( 0, itemsBeanListsize );
                    pageIndex = 0;
                    searchName = materialName.getText().toString();
                    initData( getMaterialType(), getMaterialId(),searchName );
                }else {
                    AndroidUtils.Toast( this,"搜索内容不能为空" );
                }

                break;
            case R.id.filtrate:
                drawerLayout.openDrawer(drawerRight);
                break;
            // Cancel only closes the drawer; tags already toggled stay chosen and apply on the
            // next refresh.
            case R.id.btn_cancle:
                drawerLayout.closeDrawer(drawerRight);
                break;
            // Closing the drawer and refreshing applies the chosen types and the chapter and
            // knowledge filters; the refresh also drops any search text.
            case R.id.btn_ok:
                drawerLayout.closeDrawer(drawerRight);
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Joins the ids of chosen types with commas and drops the trailing comma: chosen ids 3 and 7
     * give "3,7," and then "3,7". If nothing is chosen, or the types are not yet loaded, it
     * returns null so the request omits the type.
     */
    private String getMaterialType() {
        String materialType = null;
        StringBuilder sb = new StringBuilder();
        if (typeBySubjects != null){
            for (TypeBySubject typeBySubject : typeBySubjects){
                if (typeBySubject.isChoose()){
                    sb.append( typeBySubject.getTypeId() ).append( "," );
                }
            }
            if (sb.toString().length() > 0){
                materialType = sb.toString();
                materialType = materialType.substring( 0,materialType.length() - 1 );
            }
        }
        return materialType;
    }

    /**
     * Starts from the course id followed by "-0-0-0", then appends the chosen chapter id and
     * knowledge id when they are set. Course 12 with the chapter at index 2 having id 45 and
     * knowledge index 0 gives "12-0-0-0-45"; choosing knowledge id 88 as well gives
     * "12-0-0-0-45-88".
     */
    private String getMaterialId(){
        String materialId =  courseBySearch.getCourseId() + "-0-0-0";
        // Adds nothing for index 0, for an empty or unloaded list, or for an entry whose id is 0.
        if (chapterIndex > 0 && chapterInfo.getChapterList() != null && chapterInfo.getChapterList().size() > 0 && chapterInfo.getChapterList().get( chapterIndex ).getSubjectId() != 0){
            materialId = materialId + "-" + chapterInfo.getChapterList().get( chapterIndex ).getSubjectId();
        }

        if (knowledgeIndex > 0 && knowledgeInfo.getChapterList() != null && knowledgeInfo.getChapterList().size() > 0 && knowledgeInfo.getChapterList().get( knowledgeIndex ).getSubjectId() != 0){
            materialId = materialId + "-" + knowledgeInfo.getChapterList().get( knowledgeIndex ).getSubjectId();
        }

        return materialId;
    }
}
