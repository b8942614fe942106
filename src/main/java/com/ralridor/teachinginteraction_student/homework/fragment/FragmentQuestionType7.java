/*
 * Shows one homework question whose answer is a single image, and uploads that image. onCreateView
 * reads the question's index from the arguments, then renders that entry of
 * HomeWorkAnswerQuestionActivity.arrayList: its HTML text and its attached images, video,
 * documents and audio. The add button opens a chooser. A camera shot goes to a cache file, while a
 * gallery pick goes through a square crop whose bitmap is saved to a cache file. Either way
 * tempFile is set first, then an upload token is fetched and the file is uploaded, and on success
 * the shared list entry gets the new answer and state.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.AppConfig;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.homework.HomeWorkAnswerQuestionActivity;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.CameraUtils;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.ResUtils;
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
import java.util.Map;

import org.json.JSONObject;

public class FragmentQuestionType7 extends Fragment {

    /**
     * Key under which newInstance stores the question index in the arguments bundle and
     * onCreateView reads it back.
     */
    public static final String POSITION = "position";
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_images)
    MultiImageView viewImags;

    @BindView(R.id.view_voice)
    LinearLayout viewVoice;

    @BindView(R.id.view_video)
    LinearLayout viewVideo;

    @BindView(R.id.view_docs)
    LinearLayout viewDocs;

    @BindView(R.id.add_pic_id)
    ImageView addPicId;

    @BindView(R.id.add_media_id)
    RelativeLayout addMediaId;

    @BindView(R.id.add_image_id)
    ImageView addImageId;

    @BindView(R.id.delete_id)
    ImageView deleteId;

    @BindView(R.id.linear_id)
    LinearLayout linearId;

    @BindView(R.id.view_images_submit)
    LinearLayout viewImagesSubmit;

    @BindView(R.id.view_voices_submit)
    LinearLayout viewVoicesSubmit;
    private String photoName;
    private String photoPath;
    /**
     * Index into HomeWorkAnswerQuestionActivity.arrayList; every read and write of this question's
     * data goes through it.
     */
    int position;

    /**
     * Passing the index through setArguments keeps it available when onCreateView runs later,
     * rather than setting the field directly.
     */
    public static FragmentQuestionType7 newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, pos);
        FragmentQuestionType7 pager = new FragmentQuestionType7();
        pager.setArguments(bundle);
        return pager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_type7, null);
        ButterKnife.bind(this, view);
        // Read after binding and before initView, because initView indexes the shared list with
        // it.
        position = getArguments().getInt(POSITION);
        initView(view);
        return view;
    }

    /**
     * Created on the first upload in getUpLoad and reused for later ones.
     */
    UploadManager uploadManager;
    ProgressDialog dialog;

    private void initView(View view) {
        // The max of 1000 matches the scaling in the upload progress handler, so a fraction such
        // as 0.4567 shows as 456 of 1000.
        dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在上传中......");
        dialog.setMax(1000);
        // The null image getter means inline HTML images are not fetched here; tags that Html does
        // not know are handed to the tag handler.
        tvContent.setText(Html.fromHtml(HomeWorkAnswerQuestionActivity.arrayList.get(position).getQuestionContent(), null, new MxgsaTagHandler(getActivity())));
        ResUtils.setImgView(getActivity(), viewImags, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResImgList());
        ResUtils.setVideoView(getActivity(), viewVideo, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResVideoList());
        ResUtils.setDocView(getActivity(), viewDocs, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResDocList());
        ResUtils.setVoiceView(getActivity(), viewVoice, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResAudioList());

    }

    /**
     * add_image_id is bound to this method too but matches no case, so tapping the preview does
     * nothing.
     */
    @OnClick({R.id.add_pic_id, R.id.add_image_id,R.id.delete_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_pic_id:
                showDialog();
                break;
            case R.id.delete_id:
                // The user answer and the first entry of the submitted answer list are the same
                // AnswerInfo after an upload, so emptying this list clears the image from both.
                HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResImgList(new ArrayList<ResItemInfo>());
                addImageId.setVisibility(View.GONE);
                deleteId.setVisibility(View.GONE);
                break;
        }
    }

    private void showDialog() {
        View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_mine_head, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        // This local dialog is the chooser and shadows the progress dialog field; each option
        // dismisses it after launching its activity.
        final Dialog dialog = builder.show();
        RelativeLayout view_camera = (RelativeLayout) layout.findViewById(R.id.view_camera);
        RelativeLayout view_photo = (RelativeLayout) layout.findViewById(R.id.view_photo);

        view_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new file name is taken for every shot, and the full path is kept in photoPath
                // because the camera writes to EXTRA_OUTPUT and the result handler must find that
                // file again.
                photoName = CameraUtils.getPhotoFileName();
                AppConfig.buildPath("cache");
                photoPath = AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator + photoName; // 拼接sdcard路径
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动系统相机
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                startActivityForResult(intent, CODE_PHONE_CAMERA); // CODE_PHONE_CAMERA是自己设定的一个请求图片的code
                dialog.dismiss();
            }
        });

        view_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen image's content Uri comes back in the result data under
                // CODE_PHONE_PICK.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CODE_PHONE_PICK);
                dialog.dismiss();
            }
        });
    }

    // 用来标识请求照相功能的activity
    private int CODE_PHONE_CAMERA = 111;
    // 用来标识请求裁剪图片后的activity
    private int CODE_PHONE_CUT = 333;
    /**
     * The three request codes must stay distinct, since onActivityResult tells results apart only
     * by them.
     */
    private int CODE_PHONE_PICK = 222;

    private Uri imageUri;

    /**
     * Only RESULT_OK is handled, so a cancelled camera, pick or crop leaves everything unchanged.
     * The camera path uploads at once, the pick path goes on to the crop, and the crop path saves
     * and then uploads. super is called for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            if (requestCode == CODE_PHONE_CAMERA) {
                // 上传相机拍下的照片
                if (photoPath != null) {
                    // If photoPath is null, nothing is uploaded.
                    tempFile = new File(photoPath);
                    // The camera photo is uploaded as taken, with no crop or resize.
                    getQiNiuToken();
                }
            } else if (requestCode == CODE_PHONE_PICK) {
                Uri uri = data.getData();
                // Picking uploads nothing yet; it starts a 300-pixel square crop whose result
                // returns under CODE_PHONE_CUT.
                startPhotoZoom(uri, 300);
            } else if (requestCode == CODE_PHONE_CUT) {

                Bundle extras = data.getExtras();
                Bitmap bitmap = null;
                if (extras != null) {
                    // The bitmap comes back in the "data" extra because startPhotoZoom sets
                    // return-data. The upload starts only when the result carries a bitmap.
                    bitmap = extras.getParcelable("data");
                    if (bitmap != null) {
                        // saveCropPic must run before getQiNiuToken, because it sets the tempFile
                        // that the upload reads.
                        saveCropPic(bitmap);
                        getQiNiuToken();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 裁剪
    private void startPhotoZoom(Uri uri, int size) {
        // Extras ask for a square crop of size by size pixels, scaled, returned as a bitmap in the
        // result and encoded as PNG.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // 裁剪宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片的宽高均为size
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(intent, CODE_PHONE_CUT);
    }

    /**
     * The file the next upload sends. It is set by the camera branch or by saveCropPic, and the
     * completion handler reads its name and size again.
     */
    private File tempFile;

    /**
     * The bitmap is compressed to PNG in memory and then written to a new file under the cache
     * directory. A write error is only printed, so the caller still goes on to upload.
     */
    private void saveCropPic(Bitmap bm) {
        AppConfig.buildPath("cache");
        // 存放临时文件的路径
        tempFile = new File(AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator + CameraUtils.getPhotoFileName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(tempFile);
            // 将裁剪后的图片输出
            os.write(out.toByteArray());
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed on its own null check, so a failed FileOutputStream open
            // leaves os null and only out is closed.
            try {
                if (out != null) {
                    out.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches an upload token with type 1, then starts the upload. A request error is logged and shown.
     * When the success flag is false, the data field is shown as a toast and nothing is uploaded.
     */
    private void getQiNiuToken() {
        String url = MyInterface.URL + MyInterface.URL_QINNIU_UPTOKEN;
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        // Any request error ends with a failure toast and no upload.
        HttpRequest.okHttpGet(getActivity(), url, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("TAG", "-----e-----" + e);
                AndroidUtils.Toast(getActivity(), "上传失败");
            }

            @Override
            public void onResponse(String response) {
                Log.i("TAG", "------r------" + JsonUtils.getSuccess(response));
                if (JsonUtils.getSuccess(response)) {
                    // On success the data field holds the token string passed to getUpLoad.
                    String upToken = JsonUtils.getData(response);
                    getUpLoad(upToken);
                } else {
                    AndroidUtils.Toast(getActivity(), JsonUtils.getData(response));
                }
            }
        });
    }

    /**
     * Uploads tempFile using its own file name as the key. The progress dialog stays up until
     * progress reaches 1000 or the upload fails.
     */
    private void getUpLoad(String upToken) {

        // The progress dialog is shown before the upload starts and is dismissed by the progress
        // or completion handler.
        dialog.show();
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        //地址
        File file = new File(tempFile.getPath());
        String token = upToken; //上传凭证
        // No extra parameters, no mime type, CRC checking off and no cancellation signal; only the
        // progress handler is supplied.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("TAG", "a 七牛上传progress:" + percent + "\n" + key);
                // percent runs from 0 to 1 and the cast truncates, so 0.25 gives 250 and only a
                // percent of exactly 1.0 gives 1000 and the success toast.
                int value = (int) (percent * 1000);
                dialog.setProgress(value);
                if (value == 1000) {
                    if (getActivity() != null) {
                        AndroidUtils.Toast(getActivity(), "上传成功");
                    }
                    dialog.dismiss();
                }
            }
        }, null);

        uploadManager.put(file, file.getName(), token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On failure the dialog closes and the question's data is left unchanged.
                        if (!info.isOK()) {
                            dialog.dismiss();
                            if (getActivity() != null) {
                                AndroidUtils.Toast(getActivity(), "上传失败");
                            }
                            return;
                        }
                        //res包含hash、key等信息,具体字段取决于上传策略的设置
                        ArrayList<ResItemInfo> imagList = new ArrayList<>();
                        ResItemInfo resItemInfo = new ResItemInfo();
                        resItemInfo.setOriginalName(tempFile.getName());
                        resItemInfo.setKey(key);
                        resItemInfo.setSize(tempFile.length());
                        resItemInfo.setThumbnail(key);
                        imagList.add(resItemInfo);
                        ArrayList<AnswerInfo> answerInfo = new ArrayList<AnswerInfo>();
                        AnswerInfo info1 = new AnswerInfo();
                        info1.setResImgList(imagList);
                        answerInfo.add(info1);
                        HomeWorkAnswerQuestionActivity.arrayList.get(position).setSubmitAnswer(answerInfo);
                        HomeWorkAnswerQuestionActivity.arrayList.get(position).setUserSubmitAnswer(info1);
                        Log.i("TAG", "a 七牛上传complete:" + key + ",\r\n " + info + ",\r\n " + response);
                        if (getActivity() != null) {
                            // The preview is fetched by Glide from a fixed image host followed by
                            // the key. It is skipped when the fragment is no longer attached.
                            Glide.with(getActivity()).load("http://images.example/" + key).placeholder(R.mipmap.img).into(addImageId);
                        }
                        // checkAnswer reads submitAnswer, so it must run after that list is set
                        // above.
                        checkAnswer();
                        addImageId.setVisibility(View.VISIBLE);
                        deleteId.setVisibility(View.VISIBLE);
                    }
                }, uploadOptions);
    }
    /**
     * Marks the question answered (state 2), then drops it to state 0 if any submitted image has a
     * null or empty key. For example, one image keyed "a.png" keeps state 2.
     */
    private void checkAnswer() {
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_2);
        ArrayList<ResItemInfo> resItemInfos = HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().get(0).getResImgList();
        for (int i = 0; i < resItemInfos.size(); i++) {
            if (resItemInfos.get(i).getKey() == null || resItemInfos.get(i).getKey().length() <= 0) {
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_0);
            }
        }

    }
    /**
     * Playback started through ResUtils is stopped each time the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        ResUtils.stopPlay();
    }
}
