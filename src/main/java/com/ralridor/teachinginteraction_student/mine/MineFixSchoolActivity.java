/*
 * Lets the student pick a new school by drilling down from province to city, area and school, then
 * sends the whole choice to the server. currentLevel drives everything: each list tap stores the
 * chosen code and name, advances the level and calls the matching query method, which refills the
 * shared dataList from the local tables. When a level has no local rows, initData or initSchools
 * fetches them, inserts them under the parent code and re-runs the query so they appear. The
 * breadcrumb text views step back to an earlier level, and a tap on a school calls saveSchool,
 * which closes the screen once the update succeeds.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.MineAreaAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.bean.Areas;
import com.ralridor.teachinginteraction_student.bean.MineSchool;
import com.ralridor.teachinginteraction_student.db.Area;
import com.ralridor.teachinginteraction_student.db.AreaDao;
import com.ralridor.teachinginteraction_student.db.City;
import com.ralridor.teachinginteraction_student.db.CityDao;
import com.ralridor.teachinginteraction_student.db.DaoSession;
import com.ralridor.teachinginteraction_student.db.Province;
import com.ralridor.teachinginteraction_student.db.ProvinceDao;
import com.ralridor.teachinginteraction_student.db.School;
import com.ralridor.teachinginteraction_student.db.SchoolDao;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in fields, so the query methods, the async responses and both click handlers
 * all read and write the same currentLevel, selected codes and lists.
 */
public class MineFixSchoolActivity extends BaseAcivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.listview)
    ListView listview;
    private MineAreaAdapter adapter;

    /**
     * The adapter is given this same list object, so it is cleared and refilled in place and never
     * reassigned; each refill is followed by notifyDataSetChanged.
     */
    private List<String> dataList=new ArrayList<>();
    /**
     * Counts server requests since the last local miss: each query method that finds no rows sets
     * it to 0, and initData and initSchools send a request only while it is 0 or 1, so at most two
     * requests pass between resets. Example: 0 becomes 1 and sends, 1 becomes 2 and sends, 2
     * returns at once.
     */
    private int index=0;

    private ProvinceDao provinceDao;
    private CityDao cityDao;
    private AreaDao areaDao;
    private SchoolDao schoolDao;
    /**
     * Each list is the last query result for its level, in the same order as dataList, so a
     * ListView position indexes straight into it.
     */
    private List<Province> provinceList;
    private List<City> cityList;
    private List<Area> areaList;
    private List<School> schoolList;
    /**
     * Levels in drill-down order; currentLevel holds one of them.
     */
    public final static int LEVEL_PROVINCE=0;
    public final static int LEVEL_CITY=1;
    public final static int LEVEL_AREA=2;
    public final static int LEVEL_SCHOOL=3;
    /**
     * Starts at LEVEL_PROVINCE because an int field defaults to 0.
     */
    private int currentLevel;
    /**
     * The code chosen at a level filters the next level's query and becomes the parent id on rows
     * fetched for it; codes and names are also what saveSchool sends.
     */
    private String selectProvinceCode;
    private String selectProvinceName;
    private String selectCityCode;
    private String selectCityName;
    private String selectAreaCode;
    private String selectAreaName;
    private Api api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fix_school);
        ButterKnife.bind(this);
        api = RetrofitUtils.getInstance().getApi();
        // The four DAOs come from the application's DaoSession and back the local table for each
        // level.
        DaoSession daoSession = ((MyApp)getApplication()).getDaoSession();
        provinceDao = daoSession.getProvinceDao();
        cityDao = daoSession.getCityDao();
        areaDao = daoSession.getAreaDao();
        schoolDao = daoSession.getSchoolDao();


        tvTitle.setText("选择省份");
        tvRight.setVisibility(View.GONE);

        adapter=new MineAreaAdapter(this,dataList);
        listview.setAdapter(adapter);
        // Lists provinces before any tap can arrive, while currentLevel is still LEVEL_PROVINCE.
        queryProvince();
        // Each tap reads the entity at position from the current level's list, stores its code and
        // name, and advances currentLevel before querying, since the query's empty case and the
        // later server response both branch on currentLevel. Example: at LEVEL_CITY, tapping row 2
        // stores cityList.get(2) and moves to LEVEL_AREA.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //查看本地是否有下级数据
                if (currentLevel == LEVEL_PROVINCE) {
                    currentLevel = LEVEL_CITY;
                    selectProvinceCode=provinceList.get(position).getProvinceCode();
                    selectProvinceName=provinceList.get(position).getProvinceName();
                    queryCity();
                }else if(currentLevel==LEVEL_CITY){
                    currentLevel=LEVEL_AREA;
                    selectCityCode=cityList.get(position).getCityCode();
                    selectCityName=cityList.get(position).getCityName();
                    queryArea();
                }else if(currentLevel==LEVEL_AREA){
                    currentLevel=LEVEL_SCHOOL;
                    selectAreaCode=areaList.get(position).getAreaCode();
                    selectAreaName=areaList.get(position).getAreaName();
                    querySchool();
                }else if(currentLevel==LEVEL_SCHOOL){
                    // The deepest level saves instead of advancing; the numeric school id is
                    // turned into a String by concatenation.
                    saveSchool(schoolList.get(position).getSchoolId()+"", schoolList.get(position).getSchoolName());
                }
            }
        });
    }

    /**查询全国所有的省,先从数据库查,如果没有查询到在去服务器查
     */
    private void queryProvince() {
        // Clearing first means that on a local miss the list shows empty while the server request
        // is pending.
        dataList.clear();
        provinceList = provinceDao.queryBuilder().build().list();
        if (provinceList.size()>0){
            dataList.clear();
            for (Province province:provinceList){
                dataList.add(province.getProvinceName());
            }
            adapter.notifyDataSetChanged();
        }else{
            adapter.notifyDataSetChanged();
            index=0;
            initData("");
        }
    }

    private void querySchool() {
        dataList.clear();
        tvTitle.setText("选择学校");
        tvArea.setText(selectAreaName);
        // Filters on AreaId, the field initSchools fills with the area code, so fetched schools
        // turn up on the re-query.
        schoolList=schoolDao.queryBuilder().where(SchoolDao.Properties.AreaId.eq(selectAreaCode)).list();
        if (schoolList.size()>0){
            for (School school:schoolList){
                dataList.add(school.getSchoolName());
            }
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyDataSetChanged();
            index=0;
            // Schools come from a separate endpoint, so this level calls initSchools rather than
            // initData.
            initSchools(selectAreaCode);
        }
    }

    private void queryArea() {
        dataList.clear();
        tvTitle.setText("选择区域");
        tvCity.setText(selectCityName);
        // Filters on CityId, which initData sets to the city code when it stores areas.
        areaList=areaDao.queryBuilder().where(AreaDao.Properties.CityId.eq(selectCityCode)).list();
        if (areaList.size()>0){
            for (Area area:areaList){
                dataList.add(area.getAreaName());
            }
            adapter.notifyDataSetChanged();
        }else{
            adapter.notifyDataSetChanged();
            index=0;
            initData(selectCityCode);
        }
    }

    private void queryCity() {
        dataList.clear();
        tvTitle.setText("选择城市");
        tvProvince.setText(selectProvinceName);
        // Filters on ProvinceId, which initData sets to the province code when it stores cities.
        cityList=cityDao.queryBuilder().where(CityDao.Properties.ProvinceId.eq(selectProvinceCode)).list();
        if (cityList.size()>0){
            for (City city:cityList){
                dataList.add(city.getCityName());
            }
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyDataSetChanged();
            index=0;
            initData(selectProvinceCode);
        }
    }

    /**获取服务器的省,市,区信息
     */
    private void initData(String areaCode) {
        if(index<=1){
            index++;
        }else{
            return;
        }
        // The level at request time is kept so a reply that arrives after the user moved to
        // another level is dropped; for example, a city request followed by a tap on tv_all leaves
        // currentLevel at LEVEL_PROVINCE, and the cities are not inserted as provinces.
        final int level=currentLevel;
        api.areas(areaCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Areas>>>() {
                    @Override
                    public void onNext(BaseBean<List<Areas>> listBaseBean) {
                        if (level!=currentLevel){
                            return;
                        }
                        // Each Areas item becomes a Province, City or Area row according to
                        // currentLevel, with areaCode as its parent id; nothing is inserted at
                        // LEVEL_SCHOOL.
                        List<Areas> areases=listBaseBean.getData();
                        for(Areas arease:areases){
                            if (currentLevel==LEVEL_PROVINCE){
                                Province province=new Province();
                                province.setProvinceName(arease.getAreaName());
                                province.setProvinceCode(arease.getAreaCode());
                                province.setIsLast(arease.getIsLast());
                                provinceDao.insert(province);
                            }else if(currentLevel==LEVEL_CITY){
                                City city=new City();
                                city.setProvinceId(areaCode);
                                city.setCityName(arease.getAreaName());
                                city.setCityCode(arease.getAreaCode());
                                city.setIsLast(arease.getIsLast());
                                cityDao.insert(city);
                            }else if(currentLevel==LEVEL_AREA){
                                Area area=new Area();
                                area.setCityId(areaCode);
                                area.setAreaName(arease.getAreaName());
                                area.setAreaCode(arease.getAreaCode());
                                area.setIsLast(arease.getIsLast());
                                areaDao.insert(area);
                            }
                        }
                        // An empty reply stops here, so no re-query runs and index is not reset.
                        if (areases.isEmpty()){
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // Re-querying reads back the rows just inserted and shows them. If none
                        // were returned, the list is left empty and no further request is made.
                        switch (currentLevel){
                            case LEVEL_PROVINCE:
                                queryProvince();
                                break;
                            case LEVEL_CITY:
                                queryCity();
                                break;
                            case LEVEL_AREA:
                                queryArea();
                                break;
                            case LEVEL_SCHOOL:
                                querySchool();
                                break;
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**获取学校
     */
    private void initSchools(String areaCode) {
        // Shares the index counter with initData, so a school request counts against the same
        // limit.
        if(index<=1){
            index++;
        }else{
            return;
        }
        // No level is captured here, so a late reply is still stored under areaCode whatever level
        // is showing.
        api.schools(areaCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<MineSchool>>>() {
                    @Override
                    public void onNext(BaseBean<List<MineSchool>> listBaseBean) {
                        List<MineSchool> minschools = listBaseBean.getData();
                        for (MineSchool mineSchool : minschools) {
                            School school=new School();
                            school.setSchoolId(mineSchool.getSchoolId());
                            school.setSchoolName(mineSchool.getSchoolName());
                            // Storing areaCode as AreaId is what lets querySchool find these rows.
                            school.setAreaId(areaCode);
                            schoolDao.insert(school);
                        }
                        // querySchool on an empty table would reset index and call initSchools
                        // again, so an empty reply skips the re-query and no repeat request
                        // starts.
                        if (!minschools.isEmpty()) querySchool();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Tapping a breadcrumb returns to that level: it clears the breadcrumbs below it, sets
     * currentLevel to the level under it and lists the children of the code stored earlier, e.g.
     * tv_province lists the cities of selectProvinceCode again.
     */
    @OnClick({2131755367, 2131756085, 2131756086, 2131755368, 2131755369, 2131755370})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            // Starts over at the province list; stored codes stay until new taps overwrite them.
            case R.id.tv_all:
                tvProvince.setText("");
                tvCity.setText("");
                tvArea.setText("");
                tvTitle.setText("选择省份");
                currentLevel=LEVEL_PROVINCE;
                queryProvince();
                break;
            case R.id.tv_province:
                tvCity.setText("");
                tvArea.setText("");
                currentLevel=LEVEL_CITY;
                queryCity();
                break;
            case R.id.tv_city:
                tvArea.setText("");
                currentLevel=LEVEL_AREA;
                queryArea();
                break;
            // tv_area is the deepest breadcrumb, so there is nothing below it to clear.
            case R.id.tv_area:
                currentLevel=LEVEL_SCHOOL;
                querySchool();
                break;
        }
    }

    /**
     * Sends the codes and names gathered at every level plus the chosen school as one map.
     */
    private void saveSchool(String schoolCode, String schoolName) {
        Map<String,Object> map=new HashMap<>();
        map.put("provinceCode",selectProvinceCode);
        map.put("provinceName",selectProvinceName);
        map.put("cityCode",selectCityCode);
        map.put("cityName",selectCityName);
        map.put("areaCode",selectAreaCode);
        map.put("areaName",selectAreaName);
        map.put("schoolCode", schoolCode);
        map.put("schoolName", schoolName);

        RetrofitUtils.getInstance().getApi()
                .updateNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The screen closes only inside onNext.
                        AndroidUtils.Toast(MineFixSchoolActivity.this, "修改成功");
                        finish();
                    }
                });
    }

}
