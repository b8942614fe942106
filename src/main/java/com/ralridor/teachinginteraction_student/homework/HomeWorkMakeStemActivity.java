/*
 * Lets a student attach one image or one recorded video as a homework answer, upload it, and
 * submit it. In image mode a photo comes from the camera, or from the gallery through a crop step.
 * It is written to tempFile, then uploaded with the Qiniu SDK after a token is fetched from the
 * app server. In video mode ShootActivity returns a local file path and an id, and no upload
 * happens here. Both paths end by filling resItemInfo, which the submit button requires. submit()
 * wraps that item in a one-entry JSON result list and posts it with homeworkId and studentWorkId.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.MediaActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.CameraUtils;
import com.ralridor.teachinginteraction_student.utils.DialogUtil;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.ImageUtil;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MediaUtil;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;
import com.ralridor.teachinginteraction_student.view.MyImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeWorkMakeStemActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image)
    MyImageView image;
    @BindView(R.id.view_add)
    RelativeLayout viewAdd;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.view_stem)
    LinearLayout viewStem;

    private int style;
    /**
     * Selects the mode. With 103 the add button records video and the answer goes under
     * "resVideoList". Any other value uses images and "resImgList"; 102 differs from the rest only
     * in which stem layout is inflated.
     */
    private long workType;
    private long homeworkId;         //作业ID
    private long studentWorkId;     //学生作业ID
    private String workName; //作业名字
    private String className;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;


    private String studentName;     //学生名字
    private String studentHeadUrl;  //学生头像
    /**
     * Describes the media that is ready to submit. It is null until an upload completes or a video
     * result arrives, and it is reset to null by the close button; btn_submit refuses to continue
     * while it is null.
     */
    ResItemInfo resItemInfo;


    /**
     * 拍照、裁剪图片的文件
     */
    private Uri imageUri;
    /**
     * The local file being captured, cropped and uploaded. It is replaced on each add and again
     * after cropping, and the upload completion handler compares it with the file it started with.
     */
    private File tempFile;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera, gallery, crop
     * and video results apart by these values.
     */
    private int CODE_CAMERA = 1;
    private int CODE_PIC = 2;
    private int CODE_CUT = 3;
    private int CODE_VIDEO = 4;
    /**
     * Created lazily on the first upload and reused for later ones.
     */
    UploadManager uploadManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_make_stem);
        // The extras are read first, but the text views are only set after ButterKnife.bind,
        // because the @BindView fields are still null before binding.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        workType = bundle.getLong("workType");
        style = bundle.getInt("style", 0);
        homeworkId = bundle.getLong("homeworkId");
        studentWorkId = bundle.getLong("studentWorkId");
        className = bundle.getString("className");
        workName = bundle.getString("workName");
        ButterKnife.bind(this);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText(workName);
        tvDate.setText("记录日期：" + TimeUtils.formatTime3(System.currentTimeMillis()));
        tvClass.setText("班级：" + className);
        tvName.setText("姓名：" + AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_NAME_KEY));
        if (workType == 103) {
            tvAdd.setText("添加视频");
            View view = LayoutInflater.from(this).inflate(R.layout.view_stem_2, null);
            viewStem.addView(view);
        } else if (workType == 102) {
            tvAdd.setText("添加图片");
            View view = LayoutInflater.from(this).inflate(R.layout.view_stem_3, null);
            viewStem.addView(view);
        } else {
            tvAdd.setText("添加图片");
            View view = LayoutInflater.from(this).inflate(R.layout.view_stem_1, null);
            viewStem.addView(view);
        }
        // The maximum is 1000 so that the upload progress fraction, scaled by 1000, fills the bar
        // exactly: a fraction of 0.42 shows as 420.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在上传中......");
        dialog.setMax(1000);
    }

    ProgressDialog dialog;

    @OnClick({R.id.img_left, R.id.view_add, R.id.img_close, R.id.img_play, R.id.btn_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击退出
            case R.id.img_left:
                finish();
                break;

            //添加图片、视频
            case R.id.view_add:
                if (workType != 103) {
                    // An empty file is created fresh for each add, deleting any file with the same
                    // name first, and its Uri is handed to the picker as the camera's output
                    // target.
                    tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
                    try {
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        tempFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //tempFile就是拍照所生成的文件
                    imageUri = Uri.fromFile(tempFile);
                    // The picker opens only after both storage and camera permissions are granted;
                    // on denial the user sees a toast and nothing else changes.
                    requestPermission(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            CameraUtils.showPickerDialog(HomeWorkMakeStemActivity.this, CODE_CAMERA, CODE_PIC, imageUri);
                        }

                        @Override
                        public void onDenied() {
                            super.onDenied();
                            AndroidUtils.Toast(HomeWorkMakeStemActivity.this, "拒绝");
                        }
                    });
                } else {
                    // Video mode skips the picker; ShootActivity's result comes back under
                    // CODE_VIDEO with "url" and "videoId" extras.
                    Intent intent = new Intent(this, ShootActivity.class);
                    startActivityForResult(intent, CODE_VIDEO);
                }
                break;

            //删除图片
            case R.id.img_close:
                // Clearing resItemInfo blocks submitting again. Hiding imgClose also makes an
                // upload that is still running discard its result in getUpLoad's completion check.
                resItemInfo = null;
                image.setImageResource(R.drawable.shape_bg_stem);
                imgClose.setVisibility(View.GONE);
                viewAdd.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.GONE);
                break;

            case R.id.btn_submit:
                if (resItemInfo == null) {
                    AndroidUtils.Toast(this, "请添加" + (workType == 103 ? "视频" : "图片"));
                } else {
                    showSubmitDialog();
                }
                break;

            case R.id.img_play:         //播放视频
                // imgPlay is made visible in the video result branch, where resItemInfo is also
                // set, so its key is the id that ShootActivity returned.
                Intent intent = new Intent(this, MediaActivity.class);
                intent.putExtra("videoId", resItemInfo.getKey());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled camera, gallery, crop or recording
        // leaves the current state as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_CAMERA) {
                //从相机返回的数据
                Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getPath());
                image.setImageBitmap(bitmap);
                viewAdd.setVisibility(View.GONE);
                imgClose.setVisibility(View.VISIBLE);
                getQiNiuToken();
            }
            //从相册里面取照片
            if (requestCode == CODE_PIC) {
                // Gallery picks are not uploaded directly; they go through cropping, whose result
                // comes back here as CODE_CUT.
                CameraUtils.startPhotoZoom(this, data.getData(), 0, 1, 1, CODE_CUT);
            }
            //裁剪图片
            if (requestCode == CODE_CUT) {
                Bundle extras = data.getExtras();
                // saveCropPic must run before the upload because it replaces tempFile with the
                // cropped PNG, and that file is the one getUpLoad sends.
                saveCropPic(extras);
                getQiNiuToken();
            }
            //视频录制结果
            if (requestCode == CODE_VIDEO) {
                // Recorded videos are not uploaded here. resItemInfo is filled from the result
                // extras, with "videoId" used as both key and thumbnail, while the name and size
                // come from the local file at "url".
                Bitmap firstFrame = MediaUtil.getVideoFirstFrame(this, Uri.parse(data.getStringExtra("url")));
                viewAdd.setVisibility(View.GONE);
                imgClose.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.VISIBLE);
                image.setImageBitmap(ImageUtil.compressImage(firstFrame));
                resItemInfo = new ResItemInfo();
                resItemInfo.setKey(data.getStringExtra("videoId"));
                resItemInfo.setOriginalName(new File(data.getStringExtra("url")).getName());
                resItemInfo.setSize(new File(data.getStringExtra("url")).length());
                resItemInfo.setThumbnail(data.getStringExtra("videoId"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取七牛上传token
     */
    private void getQiNiuToken() {
        // Step one of the upload: a GET with type=1 asks the server for an upload token. The
        // progress spinner is cancelled here on error or when the server reports failure, and by
        // getUpLoad when a token arrives.
        DialogUtil.showProgressDialog(this);
        String url = MyInterface.URL + MyInterface.URL_QINNIU_UPTOKEN;
        Map<String, String> okMap = new HashMap<>();
        okMap.put("type", "1");
        HttpRequest.okHttpGet(this, url, okMap, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("TAG", "-----e-----" + e);
                DialogUtil.cancelProgressDialog();
                AndroidUtils.Toast(HomeWorkMakeStemActivity.this, "上传失败，请重试！");
            }

            @Override
            public void onResponse(String response) {
                Log.i("TAG", "------r------" + response);
                if (JsonUtils.getSuccess(response)) {
                    // On success the response's data field is the upload token.
                    getUpLoad(JsonUtils.getData(response), 1);
                } else {
                    DialogUtil.cancelProgressDialog();
                    AndroidUtils.Toast(HomeWorkMakeStemActivity.this, JsonUtils.getData(response));
                }
            }
        });
    }

    /**
     * 七牛上传
     *
     * @param qiniuToken 上传token
     */
    private void getUpLoad(String qiniuToken, int progress) {
        // Replaces the indeterminate spinner with the horizontal progress dialog created in
        // onCreate.
        dialog.show();
        DialogUtil.cancelProgressDialog();
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("TAG", "a 七牛上传progress:" + percent + "\n" + key);
                // The fraction is scaled to the dialog's 0..1000 range; the success toast and
                // dismissal happen only when the value reaches exactly 1000, that is, a fraction
                // of 1.0.
                int i = (int) (percent * 1000);
                dialog.setProgress(i);
                if (i == 1000) {
                    AndroidUtils.Toast(HomeWorkMakeStemActivity.this, "上传成功");
                    dialog.dismiss();
                }

            }
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, false, upProgressHandler, null);

        // The current file is captured so the completion handler can tell whether tempFile was
        // replaced while uploading; the file's own name is used as the storage key.
        final File uploadFile = tempFile;
        uploadManager.put(tempFile, tempFile.getName(), qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On failure (no info, or a response that is not OK) the dialog closes, a retry
                // toast is shown, and resItemInfo is left as it was.
                if (info == null || !info.isOK()) {
                    dialog.dismiss();
                    AndroidUtils.Toast(HomeWorkMakeStemActivity.this, "上传失败，请重试！");
                    Log.i("TAG", "a 七牛上传complete:" + key + ",\r\n " + info + ",\r\n " + response);
                    return;
                }
                // Drops a stale result: if the user picked another file or closed the image before
                // this upload finished, this upload no longer describes what is on screen.
                if (uploadFile != tempFile || imgClose.getVisibility() != View.VISIBLE) {
                    return;
                }
                // The returned key serves as both key and thumbnail, and the size is taken from
                // the local file that was uploaded.
                resItemInfo = new ResItemInfo();
                resItemInfo.setOriginalName(tempFile.getName());
                resItemInfo.setKey(key);
                resItemInfo.setSize(tempFile.length());
                resItemInfo.setThumbnail(key);
                Log.i("TAG", "a 七牛上传complete:" + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, uploadOptions);
    }

    /**
     * 显示点击提交作业确认框
     */
    private void showSubmitDialog() {
        View view = getLayoutInflater().inflate(R.layout.view_submit, null);
        // A local dialog that is separate from the upload progress field of the same name;
        // confirming closes it and then submits, cancelling only closes it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.show();
        TextView btnCancle = (TextView) view.findViewById(R.id.btn_cancle);
        TextView btnOk = (TextView) view.findViewById(R.id.btn_ok);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submit();
            }
        });
    }

    /**
     * 提交作业
     */
    private void submit() {
        // Builds one result entry: question id, type and sort all 0, resInfo holding a one-item
        // list under "resVideoList" or "resImgList", and userSubmitAnswer with empty content and
        // isRight "1".
        Map<String, String> map = new HashMap<>();
        Map<String, Object> resInfo = new HashMap<>();
        map.put("homeworkId", "" + homeworkId);
        map.put("studentWorkId", "" + studentWorkId);
        List<Map<String, Object>> resultList = new ArrayList<>();
        Map<String, Object> result = new HashMap<>();
        result.put("questionId", 0);
        result.put("questionType", 0);
        result.put("questionSort", 0);
        if (workType == 103) {
            List<Map<String, Object>> resVideoList = new ArrayList<>();
            Map<String, Object> resVideo = new HashMap<>();
            resVideo.put("originalName", resItemInfo.getOriginalName());
            resVideo.put("key", resItemInfo.getKey());
            resVideo.put("size", resItemInfo.getSize());
            resVideo.put("thumbnail", resItemInfo.getThumbnail());
            resVideoList.add(resVideo);
            resInfo.put("resVideoList", resVideoList);
        } else {
            List<Map<String, Object>> resImgList = new ArrayList<>();
            Map<String, Object> resImg = new HashMap<>();
            resImg.put("originalName", resItemInfo.getOriginalName());
            resImg.put("key", resItemInfo.getKey());
            resImg.put("size", resItemInfo.getSize());
            resImg.put("thumbnail", resItemInfo.getThumbnail());
            resImgList.add(resImg);
            resInfo.put("resImgList", resImgList);
        }
        result.put("resInfo", resInfo);
        Map<String, Object> userSubmitAnswer = new HashMap<>();
        userSubmitAnswer.put("content", "");
        userSubmitAnswer.put("isRight", "1");
        result.put("userSubmitAnswer", userSubmitAnswer);
        resultList.add(result);
        // resultList is sent as a JSON string inside an ordinary form field, next to homeworkId
        // and studentWorkId, which are sent as decimal strings.
        map.put("resultList", new Gson().toJson(resultList));
        Log.i("-----resultList-----", new Gson().toJson(resultList));
        HttpRequest.okHttpPost(this, MyInterface.URL + MyInterface.URL_HOMEWORK_SUBMIT_HOMEWORK_INTERFACE, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AndroidUtils.Toast(HomeWorkMakeStemActivity.this, "提交失败，请重试！");
                btnSubmit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                Log.i("tag-------------------", response);
                // On success the server message is shown and the screen closes; otherwise the
                // server's data text is shown and the screen stays open for another try.
                if (JsonUtils.getSuccess(response)) {
                    AndroidUtils.Toast(HomeWorkMakeStemActivity.this, JsonUtils.getMsg(response));
                    finish();
                } else {
                    AndroidUtils.Toast(HomeWorkMakeStemActivity.this, JsonUtils.getData(response));
                }
            }
        });
    }


    //用当前时间给取得的图片命名
    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted PNG is a literal, so names look like PNG_yyyyMMdd_HHmmss.png. Two captures
        // within the same second get the same name, and the add handler deletes the existing file
        // before recreating it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }

    //显示剪裁后的图片,并保存到本地
    @SuppressLint("SimpleDateFormat")
    private void saveCropPic(Bundle extras) {
        // The crop result arrives as a Bitmap in the "data" extra. It is shown, then encoded as
        // PNG into a new tempFile. An exception is printed rather than thrown, and both streams
        // are closed in the finally block.
        Bitmap bm = extras.getParcelable("data");
        image.setImageBitmap(bm);
        viewAdd.setVisibility(View.GONE);
        imgClose.setVisibility(View.VISIBLE);
        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
