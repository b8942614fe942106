/*
 * Shows the homework question at the argument position of the shared
 * HomeWorkAnswerQuestionActivity.arrayList and lets the student fill its image answer slots from
 * the camera or the gallery. A grid click stores the slot in index and opens a chooser.
 * onActivityResult either prepares the camera photo or sends a picked image to a crop step. The
 * image is then written by saveCropPic into tempFile. getQiNiuToken fetches an upload token, and
 * getUpLoad sends tempFile to Qiniu, writes the result into the slot and recomputes the question
 * state. The fields photoPath, tempFile and index carry data between these steps, so saveCropPic
 * must run before the upload starts.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.AppConfig;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.homework.HomeWorkAnswerQuestionActivity;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.homework.adapter.GrideAdapter;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.CameraUtils;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.ImageUtil;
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

public class FragmentQuestionType6 extends Fragment {
    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart;
     * each one must stay distinct.
     */
    private int CODE_PHONE_CAMERA = 111;
    private int CODE_PHONE_PICK = 222;
    private int CODE_PHONE_CUT = 333;
    private String photoPath,photoName;
    private Uri imageUri;
    private File tempFile;

    int position;
    public static final String POSITION = "position";
    /**
     * Puts the question position into the arguments bundle, which onCreateView reads back; a
     * fragment built without this factory has null arguments and fails there.
     */
    public static FragmentQuestionType6 newInstance(int position) {
        Bundle b = new Bundle(); //创建bundle 用来传递参数
        b.putInt(POSITION,position); //参数1---->参数名;参数2----->参数值
        FragmentQuestionType6 fragment = new FragmentQuestionType6();  //穿件fragment   记得初始化空的构造器 不然会报错
        fragment.setArguments(b);
        return fragment;
    }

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
    @BindView(R.id.view_answers)
    GridView viewAnswers;
    /**
     * Wraps the question's submitAnswer list itself, so notifyDataSetChanged after an upload
     * redraws the changed slot.
     */
    GrideAdapter adapter;
    /**
     * Horizontal upload progress bar with a maximum of 1000, which getUpLoad fills from Qiniu's
     * percent.
     */
    ProgressDialog dialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, and ButterKnife fills the @BindView fields before
        // initView reads them.
        View v = inflater.inflate(R.layout.fragment_question_type6,null);
        ButterKnife.bind(this,v);
        position = getArguments().getInt(POSITION); //初始化 参数位置
        initView(v);
        return v;
    }

    private void initView(View v){
        dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在上传中......");
        dialog.setMax(1000);

        // Question text is HTML, rendered with MxgsaTagHandler for tags the default parser does
        // not handle, followed by its image, video, document and audio attachments.
        tvContent.setText(Html.fromHtml(HomeWorkAnswerQuestionActivity.arrayList.get(position).getQuestionContent(),null,new MxgsaTagHandler(getActivity())));
        ResUtils.setImgView(getActivity(),viewImags,HomeWorkAnswerQuestionActivity.arrayList.get(position).getResImgList());
        ResUtils.setVideoView(getActivity(),viewVideo,HomeWorkAnswerQuestionActivity.arrayList.get(position).getResVideoList());
        ResUtils.setDocView(getActivity(),viewDocs,HomeWorkAnswerQuestionActivity.arrayList.get(position).getResDocList());
        ResUtils.setVoiceView(getActivity(),viewVoice,HomeWorkAnswerQuestionActivity.arrayList.get(position).getResAudioList());
        // Tops submitAnswer up to one AnswerInfo per entry in answerContent, so a view built again
        // keeps the answers already there. Each new one gets as many empty image slots as the
        // first entry of answerContent has images.
        for (int i = HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().size(); i < HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size(); i++) {
            AnswerInfo answerInfo = new AnswerInfo();
            answerInfo.setResImgList(new ArrayList<ResItemInfo>());
            if(HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().size()>0){
                for (int j = 0; j < HomeWorkAnswerQuestionActivity.arrayList.get(position).getAnswerContent().get(0).getResImgList().size(); j++) {
                    ResItemInfo resItemInfo = new ResItemInfo();
                    answerInfo.getResImgList().add(resItemInfo);
                }
            }
            HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().add(answerInfo);
        }

        adapter = new GrideAdapter(getActivity(), HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer());
        viewAnswers.setAdapter(adapter);

        // Sizes the grid to 120 dp per three cells, plus 120 dp when the count is not a multiple
        // of three. For example, 6 cells give 6*120/3 = 240 dp, and 4 cells give 160 + 120 = 280
        // dp after integer division.
        ViewGroup.LayoutParams ll = viewAnswers.getLayoutParams();
        if(adapter.getCount() %3  == 0){
            ll.height = DensityUtil.dip2px(getActivity(),(adapter.getCount() * 120) / 3); //高度边长代码
        }else {
            ll.height = DensityUtil.dip2px(getActivity(),((adapter.getCount() * 120) / 3)+120); //高度边长代码
        }
        viewAnswers.setLayoutParams(ll);

        viewAnswers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click parameter position hides the fragment field of the same name, so index
                // receives the clicked grid cell, not the question position.
                index = position;
                showDialog();
            }
        });
    }

    /**
     * Grid slot chosen by the last click; the upload completion handler later writes the uploaded
     * image into this slot.
     */
    private int index = 0;
    private void showDialog(){
        View v  = getActivity().getLayoutInflater().inflate(R.layout.dialog_mine_head,null);
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
        build.setView(v);
        // This local dialog is the chooser and hides the progress-dialog field; each option closes
        // it after starting its activity.
        final Dialog dialog = build.show();
        RelativeLayout view_camera = (RelativeLayout)v.findViewById(R.id.view_camera);
        RelativeLayout view_photo = (RelativeLayout)v.findViewById(R.id.view_photo);
        view_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh file name is made for each shot under the app's cache directory. The
                // camera writes the photo there through EXTRA_OUTPUT, which is why the camera
                // result is read from photoPath rather than from the returned intent.
                photoName = CameraUtils.getPhotoFileName();
                AppConfig.buildPath("cache");
                photoPath = AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator + photoName;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 将拍摄的照片保存到指定的路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));

                startActivityForResult(intent, CODE_PHONE_CAMERA);
                dialog.dismiss();
            }
        });
        view_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The gallery returns the chosen image's URI in the result data, and
                // onActivityResult passes it on to the crop step.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CODE_PHONE_PICK);
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for a square crop of size by size pixels. With return-data set, the cropped bitmap
     * comes back in the extras under "data", which the CODE_PHONE_CUT branch reads.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, CODE_PHONE_CUT);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so no file is written and nothing is uploaded.
        if (resultCode == getActivity().RESULT_OK) {
            // 拍照
            if (requestCode == CODE_PHONE_CAMERA && photoPath != null) {
                // The photo is rotated by the degree ImageUtil reads from the file and passed to
                // zoomImage with 250 by 250 before being saved and uploaded.
                Bitmap bmp = BitmapFactory.decodeFile(photoPath);
                int degree = ImageUtil.readPictureDegree(photoPath);
                bmp = ImageUtil.rotaingImageView(degree, bmp);
                bmp = ImageUtil.zoomImage(bmp, 250f, 250f);
                saveCropPic(bmp);
                getQiNiuToken();
                // 相册选取图片
            } else if (requestCode == CODE_PHONE_PICK) {
                // A picked image is not uploaded directly; it first goes through a 300 by 300
                // crop, whose result returns as CODE_PHONE_CUT.
                startPhotoZoom(data.getData(), 300);
                // 裁剪成功的回调
            } else if (requestCode == CODE_PHONE_CUT) {
                Bundle extras = data.getExtras();
                // A crop that returns no bitmap is skipped without an upload.
                if (extras != null && extras.getParcelable("data") != null) {
                    Bitmap photo = extras.getParcelable("data");
                    saveCropPic(photo);
                    getQiNiuToken();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call creates a new file name and replaces tempFile. The bitmap is stored as PNG, and
     * getUpLoad reads tempFile afterwards. A write error is only printed, so tempFile still points
     * at the new path.
     */
    private void saveCropPic(Bitmap bm) {
        AppConfig.buildPath("cache");
        tempFile = new File(AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator + CameraUtils.getPhotoFileName());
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

    /**
     * Requests an upload token with type 1. On success the response data is the token and the
     * upload starts; otherwise the response data is shown as a toast.
     */
    private void getQiNiuToken(){
        String url = MyInterface.URL + MyInterface.URL_QINNIU_UPTOKEN;
        Map<String, String> map = new HashMap<>();
        map.put("type","1");

        HttpRequest.okHttpGet(getActivity(), url, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("TAG", "-----e-----" + e);
                AndroidUtils.Toast(getActivity(), "" + e);
            }

            @Override
            public void onResponse(String r) {
                Log.i("TAG", "------r------" + r);
                if(JsonUtils.getSuccess(r)){
                    String uptoken = JsonUtils.getData(r);
                    getUpLoad(uptoken);
                }else {
                    AndroidUtils.Toast(getActivity(),JsonUtils.getData(r));
                }
            }
        });
    }

    /**
     * Created on the first upload and reused for later ones.
     */
    UploadManager uploadManager;
    private void getUpLoad(String uptoken){
        dialog.show();
        if(uploadManager == null){
            uploadManager = new UploadManager();
        }
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("TAG", "a 七牛上传progress:" + percent + "\n" + key);
                // Maps Qiniu's 0-1 fraction onto the 1000-step bar; for example, 0.5 gives 500.
                // Reaching exactly 1000 closes the bar and shows the success toast.
                int progress = (int) (percent * 1000);
                dialog.setProgress(progress);
                if(progress == 1000){
                    if (getActivity() != null) {
                        AndroidUtils.Toast(getActivity(),"上传成功");
                    }
                    dialog.dismiss();
                }
            }
        }, null);
        // The file name serves as the storage key. On a failed response the slot is left as it was
        // and only the dialog and a toast react.
        uploadManager.put(tempFile, tempFile.getName(), uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (!info.isOK()) {
                            dialog.dismiss();
                            if (getActivity() != null) {
                                AndroidUtils.Toast(getActivity(), "上传失败");
                            }
                            return;
                        }
                        // The returned key is used as both the key and the thumbnail of the new
                        // image record.
                        ResItemInfo resItemInfo = new ResItemInfo();
                        resItemInfo.setOriginalName(tempFile.getName());
                        resItemInfo.setKey(key);
                        resItemInfo.setSize(tempFile.length());
                        resItemInfo.setThumbnail(key);

                        // Writes the record into slot index of the first submit answer's image
                        // list and copies that list into getUserSubmitAnswer, then refreshes the
                        // grid and the question state.
                        HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().get(0).getResImgList().set(index,resItemInfo);
                        HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResImgList(HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().get(0).getResImgList());
                        Log.i("TAG", "a 七牛上传complete:" + key + ",\r\n "
                                + info + ",\r\n " + response);
                        adapter.notifyDataSetChanged();
                        checkAnswer();
                    }
                }, uploadOptions);
    }

    /**
     * Marks the question as state 2 unless any image slot has a null or empty key, in which case
     * it becomes state 0. For example, 3 slots with 2 uploaded give state 0, and an empty list
     * stays at state 2.
     */
    private void checkAnswer(){
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_2);
        ArrayList<ResItemInfo> infos = HomeWorkAnswerQuestionActivity.arrayList.get(position).getSubmitAnswer().get(0).getResImgList();
        for (int i = 0; i < infos.size(); i++) {
            if(infos.get(i).getKey() == null || infos.get(i).getKey().length() <= 0){
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_0);
            }
        }
    }

    @Override
    public void onStop() {
        // Stops any playback ResUtils started from this question's attachments once the fragment
        // is no longer visible.
        super.onStop();
        ResUtils.stopPlay();
    }
}
