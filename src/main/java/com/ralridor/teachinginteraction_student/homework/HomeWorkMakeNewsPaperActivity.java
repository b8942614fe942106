/*
 * Lets a student lay out a homework newspaper page, fill in its text fields, attach cropped
 * photos, and submit the whole page as one image. The activity picks one of ten layouts from the
 * "style" extra, and the same style index selects the placeholder backgrounds restored when a
 * photo is removed. Each photo slot runs a chain of activity results: pick from camera or gallery,
 * then crop, then store the cropped Bitmap in that slot's field and show it. Submitting validates
 * the fields and hides the editing controls. It then renders the root view to a PNG, fetches a
 * Qiniu upload token, uploads the file, and posts the returned key to the homework submit
 * endpoint. The fields tempFile, photoName and submitBtn are shared along this chain, and failures
 * re-show the submit button so the user can retry.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.AppConfig;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.CameraUtils;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.ImageUtil;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the single click listener for the submit button, the title image and every size,
 * add-photo and close control; onClick routes each click by view id.
 */
public class HomeWorkMakeNewsPaperActivity extends BaseAcivity implements View.OnClickListener {
    /**
     * Index into layouts, imgBgs1 and imgBgs2, so it must be 0 to 9; any other value throws when
     * the layout is looked up in onCreate.
     */
    private int style;
    private long homeworkId;
    private long studentWorkId;
    private String className;
    /**
     * Overwritten by cut with the full path of the rendered page PNG before the upload starts.
     */
    String photoPath = "/sdcard/";
    String photoName;
    private TextView banjiTv;
    private TextView xmTv;
    private EditText xhEdt;
    private EditText tjmcEdt;
    private EditText tjwtEdt;
    private EditText tjclEdt;
    private EditText tjbzEdt;
    private EditText tjjlEdt;
    private EditText tanjiujielunEdt;
    private ImageView titleImg;
    private ImageView headImg;
    private MyImageView tjclImg;
    private MyImageView tjbzImg1;
    private MyImageView tjbzImg2;
    private MyImageView tjbzImg3;
    private MyImageView tjbzImg4;
    private MyImageView tjjlImg;
    private ImageView tjclSizeJiaImg;
    private ImageView tjclSizeJianImg;
    private ImageView tjbzSizeJiaImg;
    private ImageView tjbzSizeJianImg;
    private ImageView tjjlSizeJiaImg;
    private ImageView tjjlSizeJianImg;
    private TextView tjclAddImgTv;
    private TextView tjbzAddImgTv1;
    private TextView tjbzAddImgTv2;
    private TextView tjbzAddImgTv3;
    private TextView tjbzAddImgTv4;
    private TextView tjjlAddImgTv;
    private ImageView tjclCloseImg;
    private ImageView tjbzCloseImg1;
    private ImageView tjbzCloseImg2;
    private ImageView tjbzCloseImg3;
    private ImageView tjbzCloseImg4;
    private ImageView tjjlCloseImg;
    private TextView tjclSizeTv;
    private TextView tjbzSizeTv;
    private TextView tjjlSizeTv;
    private LinearLayout tjclSizeView;
    private LinearLayout tjbzSizeView;
    private LinearLayout tjjlSizeView;
    private Button submitBtn;
    private Bitmap tjclBitmap;
    private Bitmap tjbzBitmap1;
    private Bitmap tjbzBitmap2;
    private Bitmap tjbzBitmap3;
    private Bitmap tjbzBitmap4;
    private Bitmap tjjlBitmap;
    private String studentHeadUrl;
    private String studentName;

    /**
     * Has two roles: the empty file the camera writes into, created by showPickerDialog, and later
     * the rendered page file that getUpLoad sends and whose name and length go into the
     * submission.
     */
    private File tempFile;
    /**
     * URI of the latest camera temp file; camera results crop from this URI, because a camera
     * result carries no image URI of its own.
     */
    private Uri imageUri;
    /**
     * Camera request codes 1 to 6 are one per photo slot. They are kept apart from the gallery
     * codes (11 to 66) and the crop codes (111 to 666) so onActivityResult can tell both the slot
     * and the stage from the request code alone.
     */
    private int CODE_PIC_CAMERA_TJCL = 1;
    private int CODE_PIC_CAMERA_TJBZ_1 = 2;
    private int CODE_PIC_CAMERA_TJBZ_2 = 3;
    private int CODE_PIC_CAMERA_TJBZ_3 = 4;
    private int CODE_PIC_CAMERA_TJBZ_4 = 5;
    private int CODE_PIC_CAMERA_TJJL = 6;
    private int CODE_PIC_PICK_TJCL = 11;
    private int CODE_PIC_PICK_TJBZ_1 = 22;
    private int CODE_PIC_PICK_TJBZ_2 = 33;
    private int CODE_PIC_PICK_TJBZ_3 = 44;
    private int CODE_PIC_PICK_TJBZ_4 = 55;
    private int CODE_PIC_PICK_TJJL = 66;
    private int CODE_PIC_CUT_TJCL = 111;
    private int CODE_PIC_CUT_TJBZ_1 = 222;
    private int CODE_PIC_CUT_TJBZ_2 = 333;
    private int CODE_PIC_CUT_TJBZ_3 = 444;
    private int CODE_PIC_CUT_TJBZ_4 = 555;
    private int CODE_PIC_CUT_TJJL = 666;
    /**
     * Layouts in style order; entries 6 to 9 are the ones onCreate shows in forced landscape.
     */
    private int[] layouts = new int[]{
            R.layout.activity_newspaper_1_1,
            R.layout.activity_newspaper_1_2,
            R.layout.activity_newspaper_1_3,
            R.layout.activity_newspaper_2_1,
            R.layout.activity_newspaper_2_2,
            R.layout.activity_newspaper_2_3,
            R.layout.activity_newspaper_3_1,
            R.layout.activity_newspaper_3_2,
            R.layout.activity_newspaper_3_3,
            R.layout.activity_newspaper_3_4,
    };
    /**
     * Placeholder backgrounds restored on the four step photo slots when their photo is closed,
     * indexed by style; styles 3 to 5 share one image.
     */
    private int[] imgBgs2 = new int[]{
            R.drawable.shape_newspaper_bg_xinxi_1_1,
            R.drawable.shape_newspaper_bg_xinxi_1_2,
            R.drawable.shape_newspaper_bg_xinxi_1_3,
            R.mipmap.bg_tupian_2_2,
            R.mipmap.bg_tupian_2_2,
            R.mipmap.bg_tupian_2_2,
            R.drawable.shape_newspaper_bg_xinxi_3_1,
            R.drawable.shape_newspaper_bg_xinxi_3_2,
            R.drawable.shape_newspaper_bg_xinxi_3_3,
            R.drawable.shape_newspaper_bg_xinxi_3_4,
    };
    /**
     * Placeholder backgrounds restored on the materials and record photo slots when their photo is
     * closed, indexed by style like imgBgs2.
     */
    private int[] imgBgs1 = new int[]{
            R.drawable.shape_newspaper_bg_edittext_1_1,
            R.drawable.shape_newspaper_bg_edittext_1_2,
            R.drawable.shape_newspaper_bg_edittext_1_3,
            R.mipmap.bg_tupian_2_2,
            R.mipmap.bg_tupian_2_2,
            R.mipmap.bg_tupian_2_2,
            R.drawable.shape_newspaper_bg_xinxi_3_1,
            R.drawable.shape_newspaper_bg_xinxi_3_2,
            R.drawable.shape_newspaper_bg_xinxi_3_3,
            R.drawable.shape_newspaper_bg_xinxi_3_4,
    };

    /**
     * Reads the launch data, fixes the orientation, then inflates the layout chosen by style;
     * orientation is requested before setContentView, so the layout is set up for the requested
     * orientation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All launch values arrive inside a nested Bundle under the key "bundle", not as top-level
        // extras; a missing bundle would throw here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        style = bundle.getInt("style", 0);
        homeworkId = bundle.getLong("homeworkId");
        studentWorkId = bundle.getLong("studentWorkId");
        className = bundle.getString("className");
        // Styles 6 to 9 are the landscape layouts; styles 0 to 5 keep whatever orientation the
        // activity already has.
        if (style > 5) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        setContentView(layouts[style]);
        initView();
    }

    /**
     * Every view id is looked up in whichever layout onCreate inflated, so each of the ten layouts
     * must contain all these ids, or the listener setup below throws on a null view.
     */
    private void initView() {
        banjiTv = (TextView) findViewById(R.id.tv_banji);
        xmTv = (TextView) findViewById(R.id.tv_xm);
        xhEdt = (EditText) findViewById(R.id.edt_xh);
        tjmcEdt = (EditText) findViewById(R.id.edt_tjmc);
        tjwtEdt = (EditText) findViewById(R.id.edt_tjwt);
        tjclEdt = (EditText) findViewById(R.id.edt_tjcl);
        tjbzEdt = (EditText) findViewById(R.id.edt_tjbz);
        tjjlEdt = (EditText) findViewById(R.id.edt_tjjl);
        tanjiujielunEdt = (EditText) findViewById(R.id.edt_tanjiujielun);
        titleImg = (ImageView) findViewById(R.id.img_title);
        headImg = (ImageView) findViewById(R.id.img_head);
        tjclImg = (MyImageView) findViewById(R.id.img_tjcl);
        tjbzImg1 = (MyImageView) findViewById(R.id.img_tjbz_1);
        tjbzImg2 = (MyImageView) findViewById(R.id.img_tjbz_2);
        tjbzImg3 = (MyImageView) findViewById(R.id.img_tjbz_3);
        tjbzImg4 = (MyImageView) findViewById(R.id.img_tjbz_4);
        tjjlImg = (MyImageView) findViewById(R.id.img_tjjl);
        tjclSizeJiaImg = (ImageView) findViewById(R.id.img_jia_tjcl);
        tjclSizeJianImg = (ImageView) findViewById(R.id.img_jian_tjcl);
        tjbzSizeJiaImg = (ImageView) findViewById(R.id.img_jia_tjbz);
        tjbzSizeJianImg = (ImageView) findViewById(R.id.img_jian_tjbz);
        tjjlSizeJiaImg = (ImageView) findViewById(R.id.img_jia_tjjl);
        tjjlSizeJianImg = (ImageView) findViewById(R.id.img_jian_tjjl);
        tjclAddImgTv = (TextView) findViewById(R.id.tv_add_img_tjcl);
        tjbzAddImgTv1 = (TextView) findViewById(R.id.tv_add_img_tjbz_1);
        tjbzAddImgTv2 = (TextView) findViewById(R.id.tv_add_img_tjbz_2);
        tjbzAddImgTv3 = (TextView) findViewById(R.id.tv_add_img_tjbz_3);
        tjbzAddImgTv4 = (TextView) findViewById(R.id.tv_add_img_tjbz_4);
        tjjlAddImgTv = (TextView) findViewById(R.id.tv_add_img_tjjl);
        tjclSizeTv = (TextView) findViewById(R.id.tv_size_tjcl);
        tjbzSizeTv = (TextView) findViewById(R.id.tv_size_tjbz);
        tjjlSizeTv = (TextView) findViewById(R.id.tv_size_tjjl);
        tjclSizeView = (LinearLayout) findViewById(R.id.view_size_tjcl);
        tjbzSizeView = (LinearLayout) findViewById(R.id.view_size_tjbz);
        tjjlSizeView = (LinearLayout) findViewById(R.id.view_size_tjjl);
        tjclCloseImg = (ImageView) findViewById(R.id.img_close_tjcl);
        tjbzCloseImg1 = (ImageView) findViewById(R.id.img_close_tjbz_1);
        tjbzCloseImg2 = (ImageView) findViewById(R.id.img_close_tjbz_2);
        tjbzCloseImg3 = (ImageView) findViewById(R.id.img_close_tjbz_3);
        tjbzCloseImg4 = (ImageView) findViewById(R.id.img_close_tjbz_4);
        tjjlCloseImg = (ImageView) findViewById(R.id.img_close_tjjl);
        // The hint tells the user that tapping the title toggles the submit button; this toggle is
        // also how the button comes back after cut hides it without a retry path.
        new AlertDialog.Builder(this)
                .setTitle("友情提示")
                .setMessage("您可点击“科学小报”标题来切换下方提交按钮的显示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

        // Loads the student avatar URL saved in shared preferences, cached on disk, shown as a
        // circle, with a placeholder until it arrives or if it fails.
        Glide.with(this)
                .load(AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_HEAD_KEY))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.img)
                .transform(new GlideCircleTransform(this))
                .into(headImg);
        banjiTv.setText(className);
        // The student name comes from shared preferences, while the class name comes from the
        // launch bundle.
        xmTv.setText(AppSharedPreferences.getInstance(HomeWorkMakeNewsPaperActivity.this).get(MySpKey.SP_USER_NAME_KEY));
        submitBtn = (Button) findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(this);
        // The progress dialog is created once here and reused by every upload; its maximum of 1000
        // matches the scaling in getUpLoad's progress handler.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在上传中......");
        dialog.setMax(1000);
        titleImg.setOnClickListener(this);
        tjclSizeJiaImg.setOnClickListener(this);
        tjclSizeJianImg.setOnClickListener(this);
        tjbzSizeJiaImg.setOnClickListener(this);
        tjbzSizeJianImg.setOnClickListener(this);
        tjjlSizeJiaImg.setOnClickListener(this);
        tjjlSizeJianImg.setOnClickListener(this);
        tjclAddImgTv.setOnClickListener(this);
        tjbzAddImgTv1.setOnClickListener(this);
        tjbzAddImgTv2.setOnClickListener(this);
        tjbzAddImgTv3.setOnClickListener(this);
        tjbzAddImgTv4.setOnClickListener(this);
        tjjlAddImgTv.setOnClickListener(this);
        tjclCloseImg.setOnClickListener(this);
        tjbzCloseImg1.setOnClickListener(this);
        tjbzCloseImg2.setOnClickListener(this);
        tjbzCloseImg3.setOnClickListener(this);
        tjbzCloseImg4.setOnClickListener(this);
        tjjlCloseImg.setOnClickListener(this);
    }

    /**
     * Each photo slot has an add control that starts the picker and a close control that clears
     * the slot; the size controls change the font of their matching text field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (check()) {
                    // cut runs only after every required field and both required photos pass
                    // check.
                    cut(v);
                }
                break;
            // Hides or shows the submit button, so the user can preview the page without it or
            // bring it back after a failed submit.
            case R.id.img_title:
                if (submitBtn.getVisibility() == View.GONE) {
                    submitBtn.setVisibility(View.VISIBLE);
                } else {
                    submitBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_add_img_tjcl:
                showPickerDialog(CODE_PIC_CAMERA_TJCL, CODE_PIC_PICK_TJCL);
                break;
            // Clearing a slot nulls its Bitmap, so check and cut treat it as empty. The
            // placeholder is restored the same way the photo was set: as the image before Jelly
            // Bean, as the background from Jelly Bean on.
            case R.id.img_close_tjcl:
                tjclBitmap = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjclImg.setImageResource(imgBgs1[style]);
                } else {
                    tjclImg.setBackgroundResource(imgBgs1[style]);
                }
                tjclCloseImg.setVisibility(View.GONE);
                tjclAddImgTv.setVisibility(View.VISIBLE);
                break;
            // Size buttons step the font down or up by 2 px within the limits in setTextSize.
            case R.id.img_jian_tjbz:
                setTextSize(tjbzEdt, tjbzSizeTv, false);
                break;
            case R.id.img_jia_tjbz:
                setTextSize(tjbzEdt, tjbzSizeTv, true);
                break;
            case R.id.tv_add_img_tjjl:
                showPickerDialog(CODE_PIC_CAMERA_TJJL, CODE_PIC_PICK_TJJL);
                break;
            case R.id.img_close_tjjl:
                tjjlBitmap = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjjlImg.setImageResource(imgBgs1[style]);
                } else {
                    tjjlImg.setBackgroundResource(imgBgs1[style]);
                }
                tjjlCloseImg.setVisibility(View.GONE);
                tjjlAddImgTv.setVisibility(View.VISIBLE);
                break;
            case R.id.img_jian_tjcl:
                setTextSize(tjclEdt, tjclSizeTv, false);
                break;
            case R.id.img_jia_tjcl:
                setTextSize(tjclEdt, tjclSizeTv, true);
                break;
            case R.id.tv_add_img_tjbz_1:
                showPickerDialog(CODE_PIC_CAMERA_TJBZ_1, CODE_PIC_PICK_TJBZ_1);
                break;
            // Step photos use imgBgs2 placeholders, while the materials and record slots use
            // imgBgs1.
            case R.id.img_close_tjbz_1:
                tjbzBitmap1 = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg1.setImageResource(imgBgs2[style]);
                } else {
                    tjbzImg1.setBackgroundResource(imgBgs2[style]);
                }
                tjbzCloseImg1.setVisibility(View.GONE);
                tjbzAddImgTv1.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_img_tjbz_2:
                showPickerDialog(CODE_PIC_CAMERA_TJBZ_2, CODE_PIC_PICK_TJBZ_2);
                break;
            case R.id.img_close_tjbz_2:
                tjbzBitmap2 = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg2.setImageResource(imgBgs2[style]);
                } else {
                    tjbzImg2.setBackgroundResource(imgBgs2[style]);
                }
                tjbzCloseImg2.setVisibility(View.GONE);
                tjbzAddImgTv2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_img_tjbz_3:
                showPickerDialog(CODE_PIC_CAMERA_TJBZ_3, CODE_PIC_PICK_TJBZ_3);
                break;
            case R.id.img_close_tjbz_3:
                tjbzBitmap3 = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg3.setImageResource(imgBgs2[style]);
                } else {
                    tjbzImg3.setBackgroundResource(imgBgs2[style]);
                }
                tjbzCloseImg3.setVisibility(View.GONE);
                tjbzAddImgTv3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_img_tjbz_4:
                showPickerDialog(CODE_PIC_CAMERA_TJBZ_4, CODE_PIC_PICK_TJBZ_4);
                break;
            case R.id.img_close_tjbz_4:
                tjbzBitmap4 = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg4.setImageResource(imgBgs2[style]);
                } else {
                    tjbzImg4.setBackgroundResource(imgBgs2[style]);
                }
                tjbzCloseImg4.setVisibility(View.GONE);
                tjbzAddImgTv4.setVisibility(View.VISIBLE);
                break;
            case R.id.img_jian_tjjl:
                setTextSize(tjjlEdt, tjjlSizeTv, false);
                break;
            case R.id.img_jia_tjjl:
                setTextSize(tjjlEdt, tjjlSizeTv, true);
                break;
        }
    }

    /**
     * Each call makes a fresh temp file and overwrites imageUri, so only the most recently opened
     * picker can receive a camera result.
     */
    private void showPickerDialog(final int cameraCode, final int picCode) {
        tempFile = new File(Environment.getExternalStorageDirectory(),
                CameraUtils.getPhotoFileName());
        try {
            // Deleting and recreating the file gives the camera an empty target even if the
            // generated name already exists; a failure is only logged.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(tempFile);

        // The picker opens only after write access to external storage is granted, since the
        // camera writes into the temp file there.
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionHandler() {
            @Override
            public void onGranted() {
                CameraUtils.showPickerDialog(HomeWorkMakeNewsPaperActivity.this, cameraCode, picCode, imageUri);
            }
        });
    }

    /**
     * Results move through three stages keyed by request code: camera or gallery result, then crop
     * request, then the crop result with the bitmap. A request code matches only one branch across
     * the three chains, so at most one action runs per result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results do nothing here and go straight to
        // super.
        if (resultCode == -1) {
            //从相机中返回
            if (requestCode == CODE_PIC_CAMERA_TJCL) {
                // Camera results crop the file behind imageUri; the materials and record slots
                // pass 2, 1 for these crop arguments, where the step slots pass 1, 1.
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, imageUri,
                        0, 2, 1, CODE_PIC_CUT_TJCL);
            } else if (requestCode == CODE_PIC_CAMERA_TJBZ_1) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, imageUri,
                        0, 1, 1, CODE_PIC_CUT_TJBZ_1);
            } else if (requestCode == CODE_PIC_CAMERA_TJBZ_2) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, imageUri,
                        0, 1, 1, CODE_PIC_CUT_TJBZ_2);
            } else if (requestCode == CODE_PIC_CAMERA_TJBZ_3) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, imageUri,
                        0, 1, 1, CODE_PIC_CUT_TJBZ_3);
            } else if (requestCode == CODE_PIC_CAMERA_TJBZ_4) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, imageUri,
                        0, 1, 1, CODE_PIC_CUT_TJBZ_4);
            } else if (requestCode == CODE_PIC_CAMERA_TJJL) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, imageUri,
                        0, 2, 1, CODE_PIC_CUT_TJJL);
            }
            //从相册中返回
            if (requestCode == CODE_PIC_PICK_TJCL) {
                // Gallery results crop the URI returned in the result Intent instead of the temp
                // file.
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, data.getData(),
                        0, 2, 1, CODE_PIC_CUT_TJCL);
            } else if (requestCode == CODE_PIC_PICK_TJBZ_1) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, data.getData(),
                        0, 1, 1, CODE_PIC_CUT_TJBZ_1);
            } else if (requestCode == CODE_PIC_PICK_TJBZ_2) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, data.getData(), 0,
                        1, 1, CODE_PIC_CUT_TJBZ_2);
            } else if (requestCode == CODE_PIC_PICK_TJBZ_3) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, data.getData(),
                        0, 1, 1, CODE_PIC_CUT_TJBZ_3);
            } else if (requestCode == CODE_PIC_PICK_TJBZ_4) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, data.getData(),
                        0, 1, 1, CODE_PIC_CUT_TJBZ_4);
            } else if (requestCode == CODE_PIC_PICK_TJJL) {
                CameraUtils.startPhotoZoom(HomeWorkMakeNewsPaperActivity.this, data.getData(),
                        0, 2, 1, CODE_PIC_CUT_TJJL);
            }
            //裁剪完成
            if (requestCode == CODE_PIC_CUT_TJCL) {
                // The cropped image is read from the "data" extra as a Bitmap and kept in the slot
                // field, which check and cut use to tell whether the slot is filled.
                tjclBitmap = data.getExtras().getParcelable("data");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjclImg.setImageBitmap(tjclBitmap);
                } else {
                    // From Jelly Bean on, the photo is set as the background with its corners
                    // rounded by 14, matching how the close handler restores the placeholder as a
                    // background.
                    tjclImg.setBackground(ImageUtil.bitmap2Drawable(
                            ImageUtil.getRoundedCornerBitmap(tjclBitmap, 14)));
                }
                // Swaps the add prompt for the close control so the slot can be cleared again.
                tjclAddImgTv.setVisibility(View.GONE);
                tjclCloseImg.setVisibility(View.VISIBLE);
            } else if (requestCode == CODE_PIC_CUT_TJBZ_1) {
                tjbzBitmap1 = data.getExtras().getParcelable("data");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg1.setImageBitmap(tjbzBitmap1);
                } else {
                    tjbzImg1.setBackground(ImageUtil.bitmap2Drawable(
                            ImageUtil.getRoundedCornerBitmap(tjbzBitmap1, 14)));
                }
                tjbzAddImgTv1.setVisibility(View.GONE);
                tjbzCloseImg1.setVisibility(View.VISIBLE);
            } else if (requestCode == CODE_PIC_CUT_TJBZ_2) {
                tjbzBitmap2 = data.getExtras().getParcelable("data");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg2.setImageBitmap(tjbzBitmap2);
                } else {
                    tjbzImg2.setBackground(ImageUtil.bitmap2Drawable(
                            ImageUtil.getRoundedCornerBitmap(tjbzBitmap2, 14)));
                }
                tjbzAddImgTv2.setVisibility(View.GONE);
                tjbzCloseImg2.setVisibility(View.VISIBLE);
            } else if (requestCode == CODE_PIC_CUT_TJBZ_3) {
                tjbzBitmap3 = data.getExtras().getParcelable("data");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg3.setImageBitmap(tjbzBitmap3);
                } else {
                    tjbzImg3.setBackground(ImageUtil.bitmap2Drawable(
                            ImageUtil.getRoundedCornerBitmap(tjbzBitmap3, 14)));
                }
                tjbzAddImgTv3.setVisibility(View.GONE);
                tjbzCloseImg3.setVisibility(View.VISIBLE);
            } else if (requestCode == CODE_PIC_CUT_TJBZ_4) {
                tjbzBitmap4 = data.getExtras().getParcelable("data");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjbzImg4.setImageBitmap(tjbzBitmap4);
                } else {
                    tjbzImg4.setBackground(ImageUtil.bitmap2Drawable(
                            ImageUtil.getRoundedCornerBitmap(tjbzBitmap4, 14)));
                }
                tjbzAddImgTv4.setVisibility(View.GONE);
                tjbzCloseImg4.setVisibility(View.VISIBLE);
            } else if (requestCode == CODE_PIC_CUT_TJJL) {
                tjjlBitmap = data.getExtras().getParcelable("data");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tjjlImg.setImageBitmap(tjjlBitmap);
                } else {
                    tjjlImg.setBackground(ImageUtil.bitmap2Drawable(
                            ImageUtil.getRoundedCornerBitmap(tjjlBitmap, 14)));
                }
                tjjlAddImgTv.setVisibility(View.GONE);
                tjjlCloseImg.setVisibility(View.VISIBLE);
            }

        }


        // Passed on for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes a Bitmap as PNG at quality 100 to a newly named file in the external storage root and
     * points tempFile at it; streams are closed in finally whether or not the write succeeded.
     */
    private void saveCropPic(Bitmap bitmap) {
        tempFile = new File(Environment.getExternalStorageDirectory(),
                CameraUtils.getPhotoFileName());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileOutputStream outStream = null;
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            outStream = new FileOutputStream(tempFile);
            outStream.write(baos.toByteArray());
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getTextSize is in pixels, and each step changes it by 2 px. It grows only while below 56 and
     * shrinks only while above 32, so an even starting size stays between 32 and 56. The readout
     * is half the pixel size: 40 px plus one step gives 42 px and shows 21.
     */
    private void setTextSize(final EditText editText, final TextView textView, boolean isAdd) {
        if (isAdd) {
            if (editText.getTextSize() < 56) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize() + 2F);
            }
        } else {
            if (editText.getTextSize() > 32) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.getTextSize() - 2F);
            }
        }
        int size = (int) editText.getTextSize() / 2;
        textView.setText(size + "");
    }

    /**
     * Checks fields in a fixed order and toasts only the first problem. Text counts as empty after
     * trimming, so all-space input fails. Only the materials and record photos are required; the
     * four step photos are optional.
     */
    private boolean check() {
        if (xhEdt.getText().toString().trim().length() <= 0) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请填写学号");
            return false;
        } else if (tjmcEdt.getText().toString().trim().length() <= 0) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请填写探究名称");
            return false;
        } else if (tjwtEdt.getText().toString().trim().length() <= 0) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请填写探究问题");
            return false;
        } else if (tjclEdt.getText().toString().trim().length() <= 0) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请填写探究材料");
            return false;
        } else if (tjbzEdt.getText().toString().trim().length() <= 0) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请填写探究步骤");
            return false;
        } else if (tjjlEdt.getText().toString().trim().length() <= 0) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请填写探究记录");
            return false;
        } else if (tanjiujielunEdt.getText().toString().trim().length() <= 0) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请填写探究结论");
            return false;
        } else if (tjclBitmap == null) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请添加探究材料图片");
            return false;
        } else if (tjjlBitmap == null) {
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "请添加探究记录图片");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Prepares the page for capture by hiding all editing controls, renders the whole window to a
     * PNG, then starts the token request. On success the controls stay hidden because the activity
     * finishes; on an exception only the submit button is shown again.
     */
    private void cut(View v) {
        // Close and size controls are hidden so they do not appear in the captured image.
        tjclCloseImg.setVisibility(View.GONE);
        tjjlCloseImg.setVisibility(View.GONE);
        tjclSizeView.setVisibility(View.GONE);
        tjbzSizeView.setVisibility(View.GONE);
        tjjlSizeView.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        // An empty step slot becomes INVISIBLE rather than GONE, so it keeps its space and the
        // captured layout does not shift; a filled slot only loses its close control.
        if (tjbzBitmap1 == null) {
            tjbzImg1.setVisibility(View.INVISIBLE);
            tjbzAddImgTv1.setVisibility(View.GONE);
        } else {
            tjbzCloseImg1.setVisibility(View.GONE);
        }
        if (tjbzBitmap2 == null) {
            tjbzImg2.setVisibility(View.INVISIBLE);
            tjbzAddImgTv2.setVisibility(View.GONE);
        } else {
            tjbzCloseImg2.setVisibility(View.GONE);
        }
        if (tjbzBitmap3 == null) {
            tjbzImg3.setVisibility(View.INVISIBLE);
            tjbzAddImgTv3.setVisibility(View.GONE);
        } else {
            tjbzCloseImg3.setVisibility(View.GONE);
        }
        if (tjbzBitmap4 == null) {
            tjbzImg4.setVisibility(View.INVISIBLE);
            tjbzAddImgTv4.setVisibility(View.GONE);
        } else {
            tjbzCloseImg4.setVisibility(View.GONE);
        }
        // photoName is both the local file name and the Qiniu key that getUpLoad uploads under.
        photoName = CameraUtils.getPhotoFileName();
        // The root view covers the whole window, so the capture includes the header and every
        // section, not only the tapped button.
        View view = v.getRootView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (null != bitmap) {
            try {
                AppConfig.buildPath("cache");
                // The PNG goes into the cache folder under the app root; this path replaces the
                // initial photoPath value.
                photoPath = AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator + photoName;
                FileOutputStream out = new FileOutputStream(photoPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                AppConfig.buildPath(AppConfig.SDCARD_APP_ROOT);
                tempFile = new File(photoPath);

                // Upload starts only after the file is fully written and closed, since getUpLoad
                // reads tempFile's length and contents.
                getQiNiuToken();

            } catch (Exception e) {
                // A write failure shows a retry toast and restores the submit button; the other
                // controls stay hidden.
                e.printStackTrace();
                AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "提交失败，请重试！");
                submitBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // When the drawing cache returns null, only a toast is shown and the submit button
            // stays hidden until the title toggle shows it.
            AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "图片哪去了!");
        }
    }

    /**
     * Requests a Qiniu upload token with type 1 and, on success, hands the token from the response
     * data to getUpLoad; a network error or an unsuccessful response re-shows the submit button.
     */
    private void getQiNiuToken() {
        String url = MyInterface.URL + MyInterface.URL_QINNIU_UPTOKEN;
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        HttpRequest.okHttpGet(HomeWorkMakeNewsPaperActivity.this, url, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("TAG", "-----e-----" + e);
                AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "提交失败，请重试！");
                submitBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                // the response carries the upload token, so it is not logged
                Log.i("TAG", "------r------");
                if (JsonUtils.getSuccess(response)) {
                    final String token = JsonUtils.getData(response);
                    getUpLoad(token, 1);
                } else {
                    // On an unsuccessful response the data field is shown as the message.
                    AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, JsonUtils.getData(response));
                    submitBtn.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Created on first upload and reused by later uploads from this activity.
     */
    UploadManager uploadManager;
    ProgressDialog dialog;

    /**
     * Uploads tempFile under the key photoName with the given token; the progress argument is not
     * read. The completion handler turns the result into a ResItemInfo and passes it to submit.
     */
    private void getUpLoad(final String mUploadToken, int progress) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        //恒定参数
        HashMap<String, String> params = null;
        boolean check = false;
        // Qiniu reports percent as a fraction from 0 to 1; multiplying by 1000 matches the dialog
        // maximum, so 0.4567 becomes 456. The dialog is shown on each callback, and reaching
        // exactly 1000 dismisses it with a success toast before the completion handler runs.
        final UpProgressHandler progressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("TAG", "a 七牛上传progress:" + percent + "\n" + key);
                final int p = (int) (percent * 1000);
                dialog.setProgress(p);
                dialog.show();
                if (p == 1000) {
                    AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "上传成功");
                    dialog.dismiss();
                }
            }

        };
        // No extra params or MIME type, the check flag false, and no cancellation signal; only the
        // progress handler is supplied.
        final UploadOptions options = new UploadOptions(params, null, check, progressHandler, null);

        uploadManager.put(tempFile, photoName, mUploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The record holds the local file name and length, and uses the uploaded key both
                // as the key and as the thumbnail.
                ArrayList<ResItemInfo> resImgList = new ArrayList<>();
                ResItemInfo res = new ResItemInfo();
                res.setOriginalName(tempFile.getName());
                res.setKey(key);
                res.setSize(tempFile.length());
                res.setThumbnail(key);
                resImgList.add(res);
                Log.i("TAG", "a 七牛上传complete:" + key + ",\r\n " + info + ",\r\n " + response);

                // submit runs from the completion callback only when the upload reports success.
                if (!info.isOK()) {
                    dialog.dismiss();
                    AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "提交失败，请重试！");
                    submitBtn.setVisibility(View.VISIBLE);
                    return;
                }
                submit(res);
            }
        }, options);
    }

    /**
     * Posts the homework and student work ids with a JSON resultList holding one entry. That entry
     * has question id, type and sort 0, a resInfo whose resImgList holds the one uploaded image,
     * and a userSubmitAnswer with empty content and isRight "1". Success shows the server message
     * and finishes the activity.
     */
    private void submit(ResItemInfo resItemInfo) {
        Map<String, String> map = new HashMap<>();
        Map<String, Object> resInfo = new HashMap<String, Object>();
        // Ids are sent as strings built by concatenation, so 0 is sent when the bundle had no
        // value.
        map.put("homeworkId", "" + homeworkId);
        map.put("studentWorkId", "" + studentWorkId);
        List<Map<String, Object>> resultList = new ArrayList<>();
        Map<String, Object> resultListMap = new HashMap<>();
        resultListMap.put("questionId", 0);
        resultListMap.put("questionType", 0);
        resultListMap.put("questionSort", 0);
        List<Map<String, Object>> resImgList = new ArrayList<Map<String, Object>>();
        Map<String, Object> resImgListMap = new HashMap<String, Object>();
        resImgListMap.put("originalName", resItemInfo.getOriginalName());
        resImgListMap.put("key", resItemInfo.getKey());
        resImgListMap.put("size", resItemInfo.getSize());
        resImgListMap.put("thumbnail", resItemInfo.getThumbnail());
        resImgList.add(resImgListMap);
        resInfo.put("resImgList", resImgList);
        resultListMap.put("resInfo", resInfo);
        Map<String, Object> userSubmitAnswerMap = new HashMap<>();
        userSubmitAnswerMap.put("content", "");
        userSubmitAnswerMap.put("isRight", "1");
        resultListMap.put("userSubmitAnswer", userSubmitAnswerMap);
        resultList.add(resultListMap);
        // The nested list is serialized to one JSON string and sent as a single form field, for
        // example resultList=[{"questionId":0,...,"resInfo":{"resImgList":[{...}]}}].
        map.put("resultList", new Gson().toJson(resultList));
        Log.i("-----resultList-----", new Gson().toJson(resultList));
        HttpRequest.okHttpPost(HomeWorkMakeNewsPaperActivity.this, MyInterface.URL + MyInterface.URL_HOMEWORK_SUBMIT_HOMEWORK_INTERFACE, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Only a network error restores the submit button; after an unsuccessful server
                // response the title toggle brings it back.
                AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, "提交失败，请重试！");
                submitBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                Log.i("tag-------------------", response);
                if (JsonUtils.getSuccess(response)) {
                    AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, JsonUtils.getMsg(response));
                    finish();
                } else {
                    // An unsuccessful response shows its data field as the message, and the
                    // activity stays open.
                    AndroidUtils.Toast(HomeWorkMakeNewsPaperActivity.this, JsonUtils.getData(response));
                }
            }
        });
    }
}
