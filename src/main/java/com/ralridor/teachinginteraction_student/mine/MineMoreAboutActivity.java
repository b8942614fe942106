/*
 * Shows the installed version name and, each time the screen resumes, asks the server for the
 * latest version info. When the server's versionCode is higher than the installed one, tvVersion
 * becomes visible, and tapping it opens the returned download URL with ACTION_VIEW. The back arrow
 * closes the screen and the logo opens SwitchActivity.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.VersionInfo;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineMoreAboutActivity extends BaseAcivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;

    /**
     * Assigned only in onNext, the same place that makes tvVersion visible; the tv_version click
     * reads its download URL.
     */
    private VersionInfo versionInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_more_about);
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
        tvRight.setVisibility(View.GONE);

        // Installed version name from HttpRequest; unlike the update check, it is set once in
        // onCreate.
        tvVersionName.setText(HttpRequest.getVerName(this));
    }

    @OnClick({2131756085, 2131756086, 2131755379, 2131755280, 2131755377})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_version:
                Uri uri = Uri.parse(versionInfo.getDownloadUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Adds FLAG_ACTIVITY_NEW_TASK to the view intent before launching whatever app
                // handles the URL.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.logo:
                startActivity(new Intent(this, SwitchActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen repeats the version check.
        initData();
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().androidPad()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<VersionInfo>>() {
                    @Override
                    public void onNext(BaseBean<VersionInfo> versionInfoBaseBean) {
                        VersionInfo info = versionInfoBaseBean.getData();
                        versionInfo = info;
                        // Example: server code 12 against installed 11 shows the link; 11 or lower
                        // hides it, since an equal code counts as up to date.
                        if (info.getVersionCode() > HttpRequest.getVerCode(MineMoreAboutActivity.this)) {
                            tvVersion.setVisibility(View.VISIBLE);
                        } else {
                            tvVersion.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
