package com.ralridor.teachinginteraction_student.homework;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录制视频：交给系统相机（ACTION_VIDEO_CAPTURE），录好后以 RESULT_OK 返回，"url" 是本地视频文件
 * 路径，"videoId" 是作为资源 key 的同一路径。取消或拒绝权限则直接关闭。
 */
public class ShootActivity extends BaseAcivity {

    private static final int CODE_SHOOT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermission(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, new PermissionHandler() {
            @Override
            public void onGranted() {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CODE_SHOOT);
            }

            @Override
            public void onDenied() {
                super.onDenied();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CODE_SHOOT) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String path = uri.getPath();
            if (!"file".equals(uri.getScheme())) {
                // 相机给的是 content Uri：拷到 cache 目录下，调用方要的是文件路径
                AppConfig.buildPath("cache");
                File file = new File(AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator
                        + new SimpleDateFormat("'VID'_yyyyMMdd_HHmmss").format(new Date()) + ".mp4");
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
                path = file.getPath();
            }
            Intent intent = new Intent();
            intent.putExtra("url", path);
            intent.putExtra("videoId", path);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
