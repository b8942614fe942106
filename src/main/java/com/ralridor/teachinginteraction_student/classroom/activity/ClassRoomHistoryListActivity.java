/*
 * Shows the student's recently browsed books, lets them clear that history after a confirm dialog,
 * and opens the right screen for a tapped book. Every onResume calls initData, which fetches
 * currBroweBooks and replaces both the list and the adapter with new ones. clearHistory calls
 * deleteBroweBooks and empties the shown list only when the JSON reply reports success. A tap is
 * routed first by special book type: listening types, workbook types, or any other value including
 * null. The route then depends on whether the book has a usable URL, and for the last group on
 * which source the book came from. Several routes append the stored user token to the URL before
 * opening it in SubjectAnalysisActivity.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.ralridor.teachinginteraction_student.bean.CourseBySearch;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomHistoryAllAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectDetailsActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.MaterialActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ClassRoomHistoryListActivity extends BaseAcivity {

    private ImageView leftImg;
    private TextView titleTv;
    private ImageView rightImg;
    private ListView listView;
    private TextView nodataTv;
    private ClassRoomHistoryAllAdapter adapter;
    /**
     * Stays null until the first reply arrives, and so does adapter. Each load assigns a new list
     * instance.
     */
    private ArrayList<ClassRoomWork> arrayList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_history_list);
        initView();
    }

    private void initView() {
        leftImg = (ImageView) findViewById(R.id.img_left);
        titleTv = (TextView) findViewById(R.id.tv_title);
        rightImg = (ImageView) findViewById(R.id.img_right);
        listView = (ListView) findViewById(R.id.listview);
        nodataTv = (TextView) findViewById(R.id.tv_no_data);
        titleTv.setText("最近浏览");
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is null before the first load finishes. This check shows a toast
                // instead of opening the dialog when there is nothing to delete.
                if (adapter == null || adapter.getCount() <= 0) {
                    AndroidUtils.Toast(ClassRoomHistoryListActivity.this, "还没有记录哦");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ClassRoomHistoryListActivity.this);
                // Only the positive button calls clearHistory. The cancel button, the back key and
                // a tap outside the dialog just close it.
                builder.setCancelable(true)
                        .setTitle("提示")
                        .setMessage("确定删除最近浏览记录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                clearHistory();
                            }
                        });
                builder.show();
            }
        });
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes arrayList, which is the same list handed to the adapter in initData,
                // so row and item stay in step.
                ClassRoomWork classRoomWork = arrayList.get(i);
                // A book with no special type is routed by bookFrom. The code is the same as the
                // fallback branch for unrecognised special types further down.
                if (classRoomWork.getSpecialBookType() == null) {
                    if (classRoomWork.getBookFrom() == null) {
                        AndroidUtils.Toast(ClassRoomHistoryListActivity.this, "未知来源");
                    } else {
                        if (classRoomWork.getBookFrom().equals(CommonData.FROM_EASY)) {
                            // A URL counts as absent when it is null, empty, or the literal text
                            // "null".
                            if (classRoomWork.getUrl() != null && classRoomWork.getUrl().length() > 0 && !classRoomWork.getUrl().equals("null")) {
                                // The token is joined with '&' if the URL already has a query and
                                // with '?' if it does not. For example, "a.html?x=1" becomes
                                // "a.html?x=1&token=T&userType=1", while "a.html" becomes
                                // "a.html?token=T&userType=1". T is the value stored under
                                // SP_USER_TOKEN_KEY.
                                if (classRoomWork.getUrl().contains("?")) {
                                    SubjectAnalysisActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getUrl() +
                                            "&token=" + AppSharedPreferences.getInstance(ClassRoomHistoryListActivity.this).get(MySpKey.SP_USER_TOKEN_KEY)
                                            + "&userType=1", 3, 4, "", classRoomWork.getId());
                                } else {
                                    SubjectAnalysisActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getUrl() +
                                            "?token=" + AppSharedPreferences.getInstance(ClassRoomHistoryListActivity.this).get(MySpKey.SP_USER_TOKEN_KEY)
                                            + "&userType=1", 3, 4, "", classRoomWork.getId());
                                }
                                // The browse count is recorded only on the URL path, after the
                                // screen has been launched.
                                BrowerNumUtil.bookWithUrl((int) classRoomWork.getId());
                            } else {
                                // Without a URL, the book opens in the details screen by its id
                                // and title.
                                SubjectDetailsActivity.startActivity(ClassRoomHistoryListActivity.this, (int) classRoomWork.getId(), classRoomWork.getBookTitle());
                            }
                        } else if (classRoomWork.getBookFrom().equals(CommonData.FROM_ZHUGAO)) {
                            // Books from this source open in the material screen. It uses a
                            // CourseBySearch built from the row: book becomes the subject id, the
                            // row id becomes the course id, and the title fills both the subject
                            // name and the course name.
                            CourseBySearch courseBySearch = new CourseBySearch();
                            courseBySearch.setSubjectId(classRoomWork.getBook());
                            courseBySearch.setPublishName(classRoomWork.getPublishName());
                            courseBySearch.setCourseISBN(classRoomWork.getCourseISBN());
                            courseBySearch.setActiveFlag(classRoomWork.getActiveFlag());
                            courseBySearch.setCourseId((int) classRoomWork.getId());
                            courseBySearch.setSubjectName(classRoomWork.getBookTitle());
                            courseBySearch.setCourseName(classRoomWork.getBookTitle());
                            MaterialActivity.startActivity(ClassRoomHistoryListActivity.this, courseBySearch);
                        } else {
                            // Any other source value gets the same unknown-source toast as a null
                            // source.
                            AndroidUtils.Toast(ClassRoomHistoryListActivity.this, "未知来源");
                        }
                    }
                } else if (classRoomWork.getSpecialBookType().equals(CommonData.BOOK_TYPE_TINGLI_XIAOXUE)
                        ||
                        classRoomWork.getSpecialBookType().equals(CommonData.BOOK_TYPE_TINGLI_CHUZHONG)) {
                    // Listening books use the same token-appending URL route as above.
                    if (classRoomWork.getUrl() != null && classRoomWork.getUrl().length() > 0 && !classRoomWork.getUrl().equals("null")) {
                        if (classRoomWork.getUrl().contains("?")) {
                            SubjectAnalysisActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getUrl() +
                                    "&token=" + AppSharedPreferences.getInstance(ClassRoomHistoryListActivity.this).get(MySpKey.SP_USER_TOKEN_KEY)
                                    + "&userType=1", 3, 4, "", classRoomWork.getId());
                        } else {
                            SubjectAnalysisActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getUrl() +
                                    "?token=" + AppSharedPreferences.getInstance(ClassRoomHistoryListActivity.this).get(MySpKey.SP_USER_TOKEN_KEY)
                                    + "&userType=1", 3, 4, "", classRoomWork.getId());
                        }
                        BrowerNumUtil.bookWithUrl((int) classRoomWork.getId());
                    } else {
                        // Without a URL, listening books open the English detail screen, which
                        // receives the id uncast.
                        ClassRoomEnglishDetailActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getId());
                    }
                } else if (classRoomWork.getSpecialBookType().equals(CommonData.BOOK_TYPE_ZUOYEBEN_XIAOXUE)
                        ||
                        classRoomWork.getSpecialBookType().equals(CommonData.BOOK_TYPE_ZUOYEBEN_CHUZHONG)) {
                    //作业本：以 http://localhost: 开头的地址无法打开
                    if (classRoomWork.getUrl() != null && classRoomWork.getUrl().length() > 0 && !classRoomWork.getUrl().equals("null")) {
                        if (!classRoomWork.getUrl().startsWith("http://localhost:")) {
                            // Workbook URLs are opened as they are, with no token added. The
                            // browse count is recorded only when the page is actually opened.
                            ClassRoomWorkDetailActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getUrl(), classRoomWork.getBookTitle());
                            BrowerNumUtil.bookWithUrl((int) classRoomWork.getId());
                        } else {
                            AndroidUtils.Toast(ClassRoomHistoryListActivity.this, "网址无效，无法访问");
                        }
                    } else {
                        // A workbook with no URL falls back to the same details screen used for
                        // books without a URL.
                        SubjectDetailsActivity.startActivity(ClassRoomHistoryListActivity.this, (int) classRoomWork.getId(), classRoomWork.getBookTitle());
                    }
                } else {
                    // Any special type not matched above is routed by source, exactly as in the
                    // null-type branch.
                    if (classRoomWork.getBookFrom() == null) {
                        AndroidUtils.Toast(ClassRoomHistoryListActivity.this, "未知来源");
                    } else {
                        if (classRoomWork.getBookFrom().equals(CommonData.FROM_EASY)) {
                            if (classRoomWork.getUrl() != null && classRoomWork.getUrl().length() > 0 && !classRoomWork.getUrl().equals("null")) {
                                if (classRoomWork.getUrl().contains("?")) {
                                    SubjectAnalysisActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getUrl() +
                                            "&token=" + AppSharedPreferences.getInstance(ClassRoomHistoryListActivity.this).get(MySpKey.SP_USER_TOKEN_KEY)
                                            + "&userType=1", 3, 4, "", classRoomWork.getId());
                                } else {
                                    SubjectAnalysisActivity.startActivity(ClassRoomHistoryListActivity.this, classRoomWork.getUrl() +
                                            "?token=" + AppSharedPreferences.getInstance(ClassRoomHistoryListActivity.this).get(MySpKey.SP_USER_TOKEN_KEY)
                                            + "&userType=1", 3, 4, "", classRoomWork.getId());
                                }
                                BrowerNumUtil.bookWithUrl((int) classRoomWork.getId());
                            } else {
                                SubjectDetailsActivity.startActivity(ClassRoomHistoryListActivity.this, (int) classRoomWork.getId(), classRoomWork.getBookTitle());
                            }
                        } else if (classRoomWork.getBookFrom().equals(CommonData.FROM_ZHUGAO)) {
                            CourseBySearch courseBySearch = new CourseBySearch();
                            courseBySearch.setSubjectId(classRoomWork.getBook());
                            courseBySearch.setPublishName(classRoomWork.getPublishName());
                            courseBySearch.setCourseISBN(classRoomWork.getCourseISBN());
                            courseBySearch.setActiveFlag(classRoomWork.getActiveFlag());
                            courseBySearch.setCourseId((int) classRoomWork.getId());
                            courseBySearch.setSubjectName(classRoomWork.getBookTitle());
                            courseBySearch.setCourseName(classRoomWork.getBookTitle());
                            MaterialActivity.startActivity(ClassRoomHistoryListActivity.this, courseBySearch);
                        } else {
                            AndroidUtils.Toast(ClassRoomHistoryListActivity.this, "未知来源");
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history is fetched again on every resume, including first start, so changes made on
        // the screens opened from here show up on return.
        initData();
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().currBroweBooks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<ClassRoomWork>>>() {
                    @Override
                    public void onNext(BaseBean<List<ClassRoomWork>> listBaseBean) {
                        List<ClassRoomWork> histories = listBaseBean.getData();
                        // A new list and a new adapter are built on each load. The click handler
                        // reads the arrayList field, so both must be replaced together to keep
                        // taps matched to the rows shown.
                        arrayList = new ArrayList<>();
                        arrayList.addAll(histories);
                        adapter = new ClassRoomHistoryAllAdapter(ClassRoomHistoryListActivity.this);
                        adapter.setDataList(arrayList);
                        listView.setAdapter(adapter);
                        // Based on the adapter count, either the no-data text or the list is
                        // shown, never both.
                        if (adapter.getCount() <= 0) {
                            nodataTv.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            nodataTv.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    private void clearHistory() {
        RetrofitUtils.getInstance().getApi().deleteBroweBooks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body can be read only once, so it is turned into a string a single time
                    // and parsed from that. A read failure is printed and shows no toast.
                    String jsonStr = responseBody.string().toString();
                    // On success the rows are cleared and the no-records view is shown.
                    if (JsonUtils.getSuccess(jsonStr)) {
                        // arrayList is the adapter's own list, so clearing it and notifying
                        // empties the view without a reload.
                        arrayList.clear();
                        adapter.notifyDataSetChanged();
                        nodataTv.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    // The reply's data text is shown as a toast whether or not the delete
                    // succeeded.
                    AndroidUtils.Toast(ClassRoomHistoryListActivity.this, JsonUtils.getData(jsonStr));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
