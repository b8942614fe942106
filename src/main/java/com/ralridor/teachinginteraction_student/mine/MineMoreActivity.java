/*
 * Menu of extra settings: it shows the size of the folder at AppConfig.SDCARD_APP_ROOT, offers to
 * clear it, and opens the opinion, help and about screens. The opinion row appears only when a
 * user token is stored. Clearing asks for confirmation, deletes through AppConfig.deleteFolderFile
 * and then measures the folder again.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.AppConfig;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;

import java.io.File;

public class MineMoreActivity extends BaseAcivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_message)
    RelativeLayout viewMessage;
    @BindView(R.id.view_rublish)
    RelativeLayout viewRublish;
    @BindView(R.id.view_opinion)
    RelativeLayout viewOpinion;
    @BindView(R.id.view_help)
    RelativeLayout viewHelp;
    @BindView(R.id.view_about)
    RelativeLayout viewAbout;
    @BindView(R.id.tv_cache)
    TextView tvCache;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_more);
        ButterKnife.bind(this);
        tvTitle.setText("更多");
        tvRight.setVisibility(View.GONE);
        // Size is measured here and again after a clear; it is not refreshed on resume.
        tvCache.setText("当前缓存"+ AppConfig.getFormatSize(AppConfig.getFolderSize(new File(AppConfig.SDCARD_APP_ROOT))));
        // A non-empty stored token shows the opinion row; an empty one hides it.
        if(AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_TOKEN_KEY).length()>0){
            viewOpinion.setVisibility(View.VISIBLE);
        }else{
            viewOpinion.setVisibility(View.GONE);
        }
    }

    /**
     * 打开更多页面
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineMoreActivity.class);
        context.startActivity(intent);
    }

    @OnClick({2131756085, 2131756086, 2131755371, 2131755372, 2131755374, 2131755375, 2131755376})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.view_rublish:
                AlertDialog.Builder builder= new AlertDialog.Builder(this);
                builder.setTitle("清除缓存？");
                // Not cancelable, so back or an outside tap does not close it; only the two
                // buttons do.
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The size label is recomputed right after the delete so it shows what
                        // remains in the folder.
                        AppConfig.deleteFolderFile(AppConfig.SDCARD_APP_ROOT, false);
                        tvCache.setText("当前缓存"+ AppConfig.getFormatSize(AppConfig.getFolderSize(new File(AppConfig.SDCARD_APP_ROOT))));
                    }
                });
                // A null listener means cancel just dismisses the dialog.
                builder.setNegativeButton("取消",null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.view_opinion:
                // Opinion, help and about all open through AndroidUtils.gotoActivity with the same
                // true flag.
                AndroidUtils.gotoActivity(this, MineMoreOpinionActivity.class, true);
                break;
            case R.id.view_help:
                AndroidUtils.gotoActivity(this, MineMoreHelpActivity.class, true);
                break;
            case R.id.view_about:
                AndroidUtils.gotoActivity(this, MineMoreAboutActivity.class, true);
                break;
        }
    }

}
