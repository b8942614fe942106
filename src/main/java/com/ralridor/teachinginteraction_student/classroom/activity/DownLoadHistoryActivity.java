/*
 * Lists locally recorded downloaded resources and lets the user delete them, either all at once
 * after a confirmation dialog or by marking items in a manage mode. The toolbar menu switches
 * manage mode or opens the delete-all dialog. isManage, the adapter's manage flag and the
 * batch-delete bar are switched together. A delete removes the file at each resource's path and
 * the entry from resourceList, which the adapter shares, then notifies the adapter.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.bean.DownResource;
import com.ralridor.teachinginteraction_student.classroom.adapter.DownLoadHistoryAdapter;
import com.ralridor.teachinginteraction_student.utils.DialogUtil;
import com.ralridor.teachinginteraction_student.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownLoadHistoryActivity extends BaseAcivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.batch_delete)
    LinearLayout batchDelete;
    @BindView(R.id.choose_delete)
    LinearLayout chooseDelete;
    /**
     * True while items can be marked for deletion. It is kept in step with the adapter's manage
     * flag and the batch-delete bar's visibility.
     */
    private boolean isManage;
    private DownLoadHistoryAdapter adapter;
    /**
     * Shared with the adapter, so removals here show after notifyDataSetChanged.
     */
    private List<DownResource> resourceList;
    /**
     * Created on the main thread, so posted runnables run there and may change views.
     */
    private Handler handler = new Handler();
    /**
     * Built once in onCreate and shown each time the delete-all menu item is tapped.
     */
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_history);
        ButterKnife.bind(this);
        // The items of this menu, gl and sc, are handled in initListening.
        toolbar.inflateMenu(R.menu.down_his_menu);
        // resourceList is read from the local record when it exists. Otherwise the storage
        // directory is prepared and the list starts empty.
        if (FileUtils.isFileExist(this)) {
            //本地资源信息集合
            resourceList = FileUtils.resourcesList(this);
        } else {
            FileUtils.getAlbumStorageDir(this);
            resourceList = new ArrayList<>();
        }
        adapter = new DownLoadHistoryAdapter(this, resourceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        initListening();
        builder = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除全部下载记录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the file for every listed resource, then empties the list, so
                        // the screen shows no records afterwards.
                        for (DownResource downResource : resourceList) {
                            File file = new File(downResource.getPath());
                            file.delete();
                        }
                        resourceList.clear();
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DownLoadHistoryActivity.class);
        context.startActivity(intent);
    }

    private void initListening() {
        //返回箭头的事件监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //toolbar上的两个按钮的事件监听
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.gl://管理
                        // Leaving manage mode clears every delete mark, so a later manage session
                        // starts with nothing selected. Entering it only shows the bar and tells
                        // the adapter.
                        if (isManage) {//是管理状态
                            for (int i = 0; i < resourceList.size(); i++) {
                                resourceList.get(i).setDelete(false);
                            }
                            isManage = false;
                            batchDelete.setVisibility(View.GONE);
                            adapter.setManage(false);
                        } else {//不是管理状态
                            //进入管理状态
                            isManage = true;
                            batchDelete.setVisibility(View.VISIBLE);
                            adapter.setManage(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.sc://删除
                        //显示供用户选择的对话框
                        builder.show();
                        break;
                }
                // Returns false whether or not the item was handled.
                return false;
            }
        });
        //批量删除
        chooseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a progress dialog and runs the deletion 800 ms later on the main thread.
                adapter.notifyDataSetChanged();
                DialogUtil.showProgressDialog(DownLoadHistoryActivity.this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loop iterates over a copy, so entries can be removed from
                        // resourceList inside it without a ConcurrentModificationException. For
                        // example, with items A, B and C where only B is marked, B's file is
                        // deleted and A and C remain.
                        CopyOnWriteArrayList<DownResource> writeArrayList = new CopyOnWriteArrayList<>(resourceList);
                        for (DownResource downResource : writeArrayList) {
                            if (downResource.isDelete()) {
                                //删除
                                File file = new File(downResource.getPath());
                                file.delete();
                                resourceList.remove(downResource);
                            }
                        }
                        // Remaining items are unmarked and manage mode is left, matching what the
                        // manage menu item does when switching it off.
                        for (int i = 0; i < resourceList.size(); i++) {
                            resourceList.get(i).setDelete(false);
                        }
                        isManage = false;
                        batchDelete.setVisibility(View.GONE);
                        adapter.setManage(false);
                        adapter.notifyDataSetChanged();
                        DialogUtil.cancelProgressDialog();
                    }
                }, 800L);
            }
        });
    }
}
