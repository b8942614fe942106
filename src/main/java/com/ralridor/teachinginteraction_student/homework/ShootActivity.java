/*
 * The steps run in order. onCreate asks for storage and camera permission, and the granted
 * callback launches video capture. onActivityResult turns the returned Uri into a file path.
 * upload then fetches a token and sends the file. Each failure ends in finish without setResult,
 * which leaves the caller with RESULT_CANCELED.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.AppConfig;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 录制视频：交给系统相机（ACTION_VIDEO_CAPTURE），录好后上传，以 RESULT_OK 返回，"url" 是本地视频文件
 * 路径，"videoId" 是上传后的资源 key。取消、拒绝权限或上传失败则直接关闭。
 */
public class ShootActivity extends BaseAcivity {

    /**
     * Request code matched in onActivityResult; results for other codes go to super and are
     * otherwise ignored.
     */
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
                // Closing here without setResult gives the caller RESULT_CANCELED.
                super.onDenied();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CODE_SHOOT) return;
        // A cancelled capture, or one that returns no Uri, falls through to finish below.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String path = uri.getPath();
            // A file Uri already names a readable path. Any other scheme, including none, is read
            // through the content resolver and copied.
            if (!"file".equals(uri.getScheme())) {
                // 相机给的是 content Uri：拷到 cache 目录下，调用方要的是文件路径
                AppConfig.buildPath("cache");
                // The name is the literal VID_ followed by the current date and time to the
                // second, so two copies made in the same second share a name.
                File file = new File(AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator
                        + new SimpleDateFormat("'VID'_yyyyMMdd_HHmmss").format(new Date()) + ".mp4");
                // try-with-resources closes both streams whether the copy succeeds or fails.
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
                // From here path points at the copy, so "url" in the result names that file.
                path = file.getPath();
            }
            upload(path);
            return;
        }
        finish();
    }

    /** 上传录好的视频（上传凭证 type 2），成功后以 RESULT_OK 返回本地路径 "url" 和上传后的 key "videoId"。 */
    private void upload(final String path) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        // The token in this reply's data is passed to UploadManager.put below.
        HttpRequest.okHttpGet(this, MyInterface.URL + MyInterface.URL_QINNIU_UPTOKEN, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AndroidUtils.Toast(ShootActivity.this, "视频上传失败");
                finish();
            }

            @Override
            public void onResponse(String response) {
                if (!JsonUtils.getSuccess(response)) {
                    // On failure the reply's data text is shown as the message.
                    AndroidUtils.Toast(ShootActivity.this, JsonUtils.getData(response));
                    finish();
                    return;
                }
                File file = new File(path);
                // The file name is used as the upload key, and the key reported to complete
                // becomes "videoId".
                new UploadManager().put(file, file.getName(), JsonUtils.getData(response), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A null response object is treated as failure. finish runs in both cases,
                        // so the result is set only on success.
                        if (res != null) {
                            Intent intent = new Intent();
                            intent.putExtra("url", path);
                            intent.putExtra("videoId", key);
                            setResult(RESULT_OK, intent);
                        } else {
                            AndroidUtils.Toast(ShootActivity.this, "视频上传失败");
                        }
                        finish();
                    }
                }, null);
            }
        });
    }
}
