/*
 * Shows a three-column grid of books for one subject, filtered by subject, sort order, study phase
 * and grade, and reloads it when a filter changes or the screen resumes. onCreate builds the views
 * and the grade popup, loads the phase and grade choices from the server, then attaches listeners.
 * The listeners rely on the popup's two lists, which initView creates. Every book request goes
 * through initData, which reads the spinners' positions and the studyPhase and gradeId fields, so
 * those fields hold the current filter. Picking a phase in the popup rebuilds the grade list, and
 * picking a grade closes the popup and reloads the books.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Subjects;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.CourseChildListAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.PhaseAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.Books;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.EasyGrade;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.Grade;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class CourseListActivity extends BaseAcivity {

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner_sort)
    Spinner sortSpinner;
    @BindView(R.id.spinner_subject)
    Spinner subjectSpinner;
    @BindView(R.id.spinner_grade)
    TextView gradeSpinner;
    @BindView(R.id.tv_nodata)
    TextView noDataTv;
    private List<Books> booksList;
    private CourseChildListAdapter courseChildListAdapter;
    private List<Subjects> subjectsList;
    private List<String> sorts, subjects, gradeNames;
    private ArrayAdapter<String> sortAdapter, subjectAdapter;
    private List<Grade> myGrades;
    /**
     * Current filters as text ids; "0", which the 'all' entries produce, and "" both send no
     * filter.
     */
    private String studyPhase = "", gradeId = "";
    PopupWindow popupWindow;
    ListView phaseListView, gradeListView;
    private PhaseAdapter phaseAdapter, gradeAdapter;
    /**
     * phases starts with an id-0 'all phases' entry followed by the kept phases, and grades starts
     * with an id-0 'all grades' entry; list click positions index straight into these.
     */
    private ArrayList<EasyGrade> phases, grades;

    /**
     * initView must run first, because it reads the intent subjects and creates the popup lists
     * that initGradeData and initListen use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        initView();
        initGradeData();
        initListen();
    }

    /**
     * Fetches all phases with their grade sublists on an IO thread and fills both popup lists on
     * the main thread. Only phases valued 小学 or 初中 are kept, after an id-0 'all' entry, so a
     * response of three phases where two match yields a three-entry phase list. Any exception,
     * including a failed parse, is printed and the lists are not filled.
     */
    private void initGradeData() {
        gradeNames = new ArrayList<>();
        myGrades = new ArrayList<>();
        // Seeded with a single 'all' entry; the no-data click checks its size to decide whether
        // grade choices must be fetched again.
        myGrades.add(new Grade("全部",""));
        RetrofitUtils.getInstance().getApi()
                .easyAllGrades()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            phases = new ArrayList<>();
                            String result = body.string().toString();
                            if (JsonUtils.getSuccess(result)) {
                                ArrayList<EasyGrade> allPhases = JsonUtils.getEasyGrade(JsonUtils.getData(result));
                                phases.add(new EasyGrade(0,"全部学段"));
                                for (int i = 0; i < allPhases.size(); i++) {
                                    if (allPhases.get(i).getValue().equals("小学") ||
                                            allPhases.get(i).getValue().equals("初中")) {
                                        phases.add(allPhases.get(i));
                                    }
                                    phaseAdapter = new PhaseAdapter(CourseListActivity.this, phases);
                                    phaseListView.setAdapter(phaseAdapter);
                                }
                                grades = new ArrayList<>();
                                grades.clear();
                                // The all-grades entry has id 0, which initData turns into an
                                // empty grade filter.
                                grades.add(new EasyGrade(0,"全部年级"));
                                // Gathers every kept phase's grades and skips the id-0 entry,
                                // which has no sublist to parse.
                                for (int i=0;i<phases.size();i++){
                                    if (phases.get(i).getId() != 0){
                                        grades.addAll(JsonUtils.getEasyGrade(phases.get(i).getSubList()));
                                    }
                                }
                                gradeAdapter = new PhaseAdapter(CourseListActivity.this, grades);
                                gradeListView.setAdapter(gradeAdapter);
                                // Sets the default label only when it is empty, so a grade the
                                // user already chose keeps its label after a reload.
                                if (gradeSpinner.getText().toString().length() <= 0){
                                    gradeSpinner.setText("全部年级");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first book list is loaded here.
        initData();
    }

    /**
     * Builds the book query from the current filters. Sort position 0 maps to PUBLISH_DATE and any
     * other position to BROWER_NUM, and a grade or phase id of "0" maps to "". For example,
     * picking 全部学段 sets studyPhase to "0", so the request carries an empty phase. The subject
     * comes from the subject spinner's position in subjectsList, which initView must already have
     * set.
     */
    private void initData() {
        RetrofitUtils.getInstance().getApi()
                .books(subjectsList.get(subjectSpinner.getSelectedItemPosition()).getSubjectId(),
                        sortSpinner.getSelectedItemPosition() == 0 ? "PUBLISH_DATE" : "BROWER_NUM",
                        gradeId.equals("0") ? "" : gradeId,
                        studyPhase.equals("0") ? "" : studyPhase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<Books>>>() {
                    @Override
                    public void onNext(BaseBean<List<Books>> listBaseBean) {
                        // booksList is cleared and refilled in place because the adapter holds
                        // this same list; assigning a new list would leave the grid showing the
                        // old data.
                        List<Books> bookses = listBaseBean.getData();
                        booksList.clear();
                        booksList.addAll(bookses);
                        courseChildListAdapter.notifyDataSetChanged();
                        // An empty result hides the grid and shows the no-data text, which also
                        // works as a retry button.
                        if (booksList.size() <= 0){
                            noDataTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else{
                            noDataTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * position indexes subjects and selects the starting subject. The list is cast to ArrayList so
     * it can be parcelled, so callers must pass an ArrayList or the cast fails.
     */
    public static void startActivity(Context context, int position, List<Subjects> subjects) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("subjectsList", (ArrayList<Subjects>) subjects);
        context.startActivity(intent);
    }

    /**
     * Reads the subjects from the intent and builds the subject spinner items in the same order,
     * because initData and the title both look up subjectsList by spinner position.
     */
    private void initView() {
        subjectsList = getIntent().getParcelableArrayListExtra("subjectsList");
        sorts = new ArrayList<>();
        sorts.add("最新上线");
        sorts.add("浏览最高");
        sortAdapter = new ArrayAdapter<>(CourseListActivity.this, R.layout.item_spinner, sorts);
        sortAdapter.setDropDownViewResource(R.layout.item_spinner);
        sortSpinner.setAdapter(sortAdapter);
        subjects = new ArrayList<>();
        for (int i = 0; i < subjectsList.size(); i++) {
            subjects.add(subjectsList.get(i).getSubjectName());
        }
        subjectAdapter = new ArrayAdapter<String>(CourseListActivity.this, R.layout.item_spinner, subjects);
        subjectAdapter.setDropDownViewResource(R.layout.item_spinner);
        subjectSpinner.setAdapter(subjectAdapter);
        List<String> subjectsStr = new ArrayList<>();
        for (Subjects subjects : subjectsList) {
            subjectsStr.add(subjects.getSubjectName());
        }
        // The title and the subject spinner both start on the subject at the intent position,
        // which defaults to 0.
        topTitleId.setText(subjectsList.get(getIntent().getIntExtra("position", 0)).getSubjectName());
        subjectSpinner.setSelection(getIntent().getIntExtra("position", 0), true);
        Drawable drawable = getResources().getDrawable(R.mipmap.xiala);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topTitleId.setGravity(Gravity.CENTER);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        booksList = new ArrayList<>();
        courseChildListAdapter = new CourseChildListAdapter(this, booksList);
        recyclerView.setAdapter(courseChildListAdapter);
        // The popup content holds the phase and grade lists; initGradeData and the click listeners
        // fill them through these fields.
        View viewTemp = View.inflate(this, R.layout.view_pop_easy_grade, null);
        phaseListView = (ListView) viewTemp.findViewById(R.id.listview_phase);
        gradeListView = (ListView) viewTemp.findViewById(R.id.listview_grade);
        // The popup is full width and a fixed height, and it is focusable; with
        // setOutsideTouchable, a tap outside it closes it.
        popupWindow = new PopupWindow(viewTemp, WindowManager.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_300), true);
        popupWindow.setAnimationStyle(R.style.animationFade);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.netease.nim.uikit.R.color.gray7)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    private void initListen() {
        // Any change of sort order reloads the books at once.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the title matched to the chosen subject, using the same position as
                // subjectsList.
                topTitleId.setText(subjects.get(position));
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Tapping the no-data text retries: grade choices are fetched again while myGrades holds
        // no more than its single 'all' entry, and then the books reload.
        noDataTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myGrades == null || myGrades.size() <= 1) {
                    initGradeData();
                }
                initData();
            }
        });
        // Choosing a phase resets the grade filter and rebuilds the grade list but does not reload
        // the books; the new phase applies with the next grade pick or refresh. Phase id 0 gathers
        // the grades of every kept phase, and any other phase uses only its own sublist.
        phaseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                studyPhase = phases.get(i).getId()+"";
                gradeId = "";
                gradeSpinner.setText("全部年级");
                grades = new ArrayList<>();
                grades.clear();
                grades.add(new EasyGrade(0,"全部年级"));
                EasyGrade phase = phases.get(i);
                if (phase.getId() == 0){
                    for (int j=0;j<phases.size();j++){
                        if (phases.get(j).getId() != 0){
                            grades.addAll(JsonUtils.getEasyGrade(phases.get(j).getSubList()));
                        }
                    }
                }else {
                    grades.addAll(JsonUtils.getEasyGrade(phases.get(i).getSubList()));
                }
                // A new adapter is needed because grades is now a new list, and grade clicks index
                // into grades by position.
                gradeAdapter = new PhaseAdapter(CourseListActivity.this, grades);
                gradeListView.setAdapter(gradeAdapter);
            }
        });
        gradeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same grades list the adapter shows; the 'all grades'
                // entry sets gradeId to "0", which initData sends as empty.
                gradeSpinner.setText(grades.get(i).getValue());
                popupWindow.dismiss();
                gradeId = grades.get(i).getId()+"";
                initData();
            }
        });
    }

    /**
     * Back closes the screen. The title and the grade label both open the filter popup at the top,
     * offset down by dp_115, but only while it is not already showing.
     */
    @OnClick({R.id.top_back_id, R.id.top_title_id, R.id.spinner_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
            case R.id.top_title_id:
            case R.id.spinner_grade:
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(view, Gravity.TOP, 0, (int) getResources().getDimension(R.dimen.dp_115));
                }
                break;
        }
    }
}
