/*
 * Shows one English book's detail page, identified by the bookId extra. onCreate registers the
 * activity for group download callbacks, binds the views and requests the book detail. The
 * response is parsed on the main thread and handed to setValueToView, which fills the header
 * views, the share toolbar, the cover image and an expandable chapter list. setValueToView depends
 * on classRoomEnglishDetail, which is assigned only when the response reports success.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.util.Util;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.classroom.adapter.ClassRoomEnglishDetailAdapter;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishDetail;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ClassRoomEnglishDetailActivity extends BaseAcivity {

    private ImageView img;
    private TextView nameTv;
    private TextView publishNameTv;
    private TextView ISBNTv;
    private TextView countTv;
    private long bookId;
    private LinearLayout bookInfoLayout;
    private ExpandableListView expandableListView;
    private ClassRoomEnglishDetailAdapter adapter;
    ClassRoomEnglishDetail classRoomEnglishDetail;
    private ClassRoomWork classRoomWork;
    private Bitmap bitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the annotated groupTaskRunning and groupTaskComplete methods
        // receive download group events through the listener proxy.
        Aria.download(this).register();
        setContentView(R.layout.activity_class_room_english_detail);
        // A missing extra yields 0, which is then sent to the server unchanged as the book id.
        bookId = getIntent().getLongExtra("bookId", 0);
        initView();
        initData();
    }

    /**
     * Reached from the proxy's onTaskRunning; it only logs the group's progress percentage.
     */
    @DownloadGroup.onTaskRunning void groupTaskRunning(DownloadGroupTask task){
        Log.d("TAG","============running============"+task.getPercent());
    }
    @DownloadGroup.onTaskComplete void groupTaskComplete(DownloadGroupTask task){
        Log.d("TAG","============taskComplete============"+task.getPercent());
    }

    /**
     * 初始化view
     */
    private void initView() {
        img = (ImageView) findViewById(R.id.img);
        nameTv = (TextView) findViewById(R.id.tv_name);
        publishNameTv=(TextView) findViewById(R.id.tv_publish);
        ISBNTv = (TextView) findViewById(R.id.tv_isbn);
        countTv = (TextView) findViewById(R.id.tv_count);
        bookInfoLayout = (LinearLayout) findViewById(R.id.view_book_info);
        expandableListView = (ExpandableListView) findViewById(R.id.expand_listView_id);
    }

    /**
     * 启动
     */
    public static void startActivity(Context context, long bookId) {
        // Callers should launch the page through this method so that the "bookId" extra key
        // matches the one onCreate reads.
        Intent intent = new Intent(context, ClassRoomEnglishDetailActivity.class);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The request runs on the io scheduler and onNext runs on the main thread, so views can be
        // touched directly inside it.
        RetrofitUtils.getInstance().getApi()
                .bookDetailWithIndex(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() consumes the body, so s is the only copy
                            // available for the success check and for parsing.
                            String s = responseBody.string().toString();
                            // When the success flag is false, nothing is shown and bookInfoLayout
                            // keeps its initial visibility. Only an IOException while reading the
                            // body produces the failure toast.
                            if (JsonUtils.getSuccess(s)) {
                                classRoomEnglishDetail = JsonUtils.getClassRoomEnglishDetail(JsonUtils.getData(s));
                                setValueToView();
                                bookInfoLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ClassRoomEnglishDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 设置值到view
     */
    private void setValueToView() {
        // Assumes getBook() is non-null; the title, publisher, ISBN, count and share data are all
        // read from it.
        classRoomWork = classRoomEnglishDetail.getBook();

        // The share link is the constant prefix with the numeric id appended, e.g. prefix + 42 for
        // bookId 42.
        initShareToolbar(CommonData.SHARE_URL_ENGLISH_DETAIL+bookId,classRoomWork.getBookTitle(),CommonData.SHARE_TITLE_ENGLISH_DETAIL,classRoomWork.getBookPreview());

        // The cover is loaded only when this runs on the main thread, which the observeOn in
        // initData arranges. The loaded bitmap is also kept in the bitmap field.
        if (Util.isOnMainThread())
            Glide.with(MyApp.getContext()).load(classRoomWork.getBookPreview()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    bitmap=resource;
                    img.setImageBitmap(resource);
                }
            });
        nameTv.setText(classRoomWork.getBookTitle());
        publishNameTv.setText(classRoomWork.getPublishName());
        // The "ISBN:" prefix is added only for a non-empty value; null or "" leaves the field
        // blank.
        ISBNTv.setText(TextUtils.isEmpty(classRoomWork.getCourseISBN()) || "".equals(classRoomWork.getCourseISBN()) ? "" : "ISBN:" + classRoomWork.getCourseISBN());
        countTv.setText("已有" + classRoomWork.getBrowerNum() + "人听过");

        // Only the first entry of the index list is used; its son indexes are parsed into the
        // adapter's groups.
        if (classRoomEnglishDetail.getBookIndexList() != null&&classRoomEnglishDetail.getBookIndexList().size()>0) {
            adapter = new ClassRoomEnglishDetailAdapter(this, JsonUtils.getBookIndexList(classRoomEnglishDetail.getBookIndexList().get(0).getSonIndexs()), classRoomEnglishDetail.getBook().getBookTitle(), bookId);
            expandableListView.setAdapter(adapter);
            // Every group is expanded, so all chapters start open. The son index list is parsed
            // again on each loop check, and the bound uses the same count as the adapter.
            for (int j = 0; j < JsonUtils.getBookIndexList(classRoomEnglishDetail.getBookIndexList().get(0).getSonIndexs()).size(); j++) {
                expandableListView.expandGroup(j);
            }
        }
    }
}
