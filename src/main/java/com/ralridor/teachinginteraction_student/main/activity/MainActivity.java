/*
 * Hosts the main screen: one container shows one of three fragments (classroom, mine, scanner),
 * and three bottom buttons switch between them with fragment replace transactions. On creation the
 * activity registers itself with AndroidUtils, initializes DataSet and asks for the camera
 * permission. A grant sets isAuthorization, which the scan button checks together with the stored
 * user token. The classroom fragment is added first; after a restore, the fragment on screen is
 * reused and the other two are rebuilt. Back exits on a double press within one second, and
 * destruction clears one stored preference key.
 */
package com.ralridor.teachinginteraction_student.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.main.fragment.ClassRoomFragment;
import com.ralridor.teachinginteraction_student.main.fragment.MineFragment;
import com.ralridor.teachinginteraction_student.main.fragment.ZxingFragment;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.DataSet;
import com.ralridor.teachinginteraction_student.utils.DialogUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseAcivity {

    @BindView(R.id.fragment_id)
    FrameLayout fragmentId;

    private ClassRoomFragment classRoomFragment;
    private MineFragment mineFragment;
    private ZxingFragment zxingFragment;

    /**
     * True only once showCamera has run, meaning the camera was granted; nothing in this class
     * sets it back to false.
     */
    private boolean isAuthorization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AndroidUtils.addActivity(this);
        DataSet.init(this);
        // Runs on every creation, restores included. If the camera is already granted, showCamera
        // runs at once; otherwise the system prompt appears and the answer comes back through
        // onRequestPermissionsResult.
        MainActivityPermissionsDispatcher.showCameraWithCheck(this);
        if (savedInstanceState == null) {
            initData();
        } else {
            // The fragment manager has already restored whichever fragment was on screen, so that
            // instance is kept and the other two are created anew, leaving the buttons a non-null
            // fragment to replace with.
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_id);
            classRoomFragment = current instanceof ClassRoomFragment ? (ClassRoomFragment) current : new ClassRoomFragment();
            mineFragment = current instanceof MineFragment ? (MineFragment) current : new MineFragment();
            zxingFragment = current instanceof ZxingFragment ? (ZxingFragment) current : new ZxingFragment();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Creates all three fragments but adds only the classroom one, so it is the first screen; the
     * other two enter the container later through replace in onViewClicked.
     */
    private void initData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mineFragment = new MineFragment();
        zxingFragment = new ZxingFragment();
        classRoomFragment = new ClassRoomFragment();
        ft.add(R.id.fragment_id, classRoomFragment).show(classRoomFragment);
        ft.commit();
    }

    private long exitTime0 = 0;
    private long exitTime1 = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first Back press, or one more than 1000 ms after the last toast, shows a toast
            // asking for one more press and records the time; a press within 1000 ms finishes the
            // activity. Example: toast at t=5000, then a press at t=5600 gives 600 ≤ 1000 and
            // finishes, while a press at t=6200 gives 1200 and toasts again.
            if ((System.currentTimeMillis() - exitTime0) > 1000) {
                AndroidUtils.Toast(MainActivity.this, "再点一次退出");
                exitTime0 = System.currentTimeMillis();
            } else {
                if ((System.currentTimeMillis() - exitTime1) > 1000) {
                    finish();
                }
            }
            // Returns false for Back just as for every other key.
            return false;
        }
        return false;
    }


    @OnClick({R.id.bottom_class_id, R.id.bottom_me_id, R.id.bottom_scan_id})
    public void onViewClicked(View view) {
        // While DialogUtil reports a dialog showing, no case adds an operation, so the commit at
        // the end runs an empty transaction and the screen stays as it is.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.bottom_class_id:
                if (!DialogUtil.isShowing()) {
                    ft.replace(R.id.fragment_id, classRoomFragment);
                }
                break;
            case R.id.bottom_me_id:
                if (!DialogUtil.isShowing()) {
                    ft.replace(R.id.fragment_id, mineFragment);
                }
                break;
            case R.id.bottom_scan_id:
                // The scanner needs a logged-in user and the camera permission
                if (!DialogUtil.isShowing()) {
                    String token = AppSharedPreferences.getInstance(MainActivity.this).get(MySpKey.SP_USER_TOKEN_KEY);
                    if (token.length() > 0 && isAuthorization) {
                        ft.replace(R.id.fragment_id, zxingFragment);

                    } else if (!isAuthorization) {
                        AndroidUtils.Toast(MainActivity.this, "您已拒绝此权限授权信息，请在设置中更改授权信息才可访问");
                    } else {
                        AndroidUtils.needLogin(MainActivity.this, 0);
                    }

                }
                break;
        }
        ft.commit();
    }


    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        isAuthorization = true;
    }

    /**
     * Proceeds straight to the request without showing the user any explanation.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that a granted camera runs showCamera and sets isAuthorization.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(MainActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Clears the stored SP_USER_XUEDUAN_CHANGE_KEY entry whenever this activity is destroyed,
        // so a following launch starts without it.
        AppSharedPreferences.getInstance(MainActivity.this).remove(MySpKey.SP_USER_XUEDUAN_CHANGE_KEY);
        Log.i("=====onDestroy","onDestroy");
        Log.i("=====change","false");
        super.onDestroy();
    }
}
