/*
 * Builds the page for one open-answer homework question. The question's index in the static list
 * HomeWorkAnswerQuestionActivity.arrayList selects its entry, and every answer change is written
 * back into that shared entry. The student can type text and attach one photo, one recorded video
 * or one voice clip. Photos and voice clips are uploaded to Qiniu with a token fetched from the
 * app server. Recorded videos only record the videoId and local path they come back with. After
 * each text edit, attachment or removal, checkAnswer sets the entry's completion state from the
 * trimmed text and the three media lists.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.bean.Recorder;
import com.ralridor.teachinginteraction_student.common.AppConfig;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.homework.HomeWorkAnswerQuestionActivity;
import com.ralridor.teachinginteraction_student.homework.MxgsaTagHandler;
import com.ralridor.teachinginteraction_student.homework.ShootActivity;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.CameraUtils;
import com.ralridor.teachinginteraction_student.utils.HttpRequest;
import com.ralridor.teachinginteraction_student.utils.ImageUtil;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MediaManager;
import com.ralridor.teachinginteraction_student.utils.MediaUtil;
import com.ralridor.teachinginteraction_student.utils.ResUtils;
import com.ralridor.teachinginteraction_student.view.AudioRecorderButton;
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
import java.util.Map;

import org.json.JSONObject;

/**
 * 问答题
 */
@SuppressLint("ValidFragment")
public class FragmentQuestionType4 extends Fragment {

    /**
     * Argument key under which newInstance stores the question index; onCreateView reads the same
     * literal "position".
     */
    public static final String POSITION = "position";
    /**
     * Looked up by hand in initView rather than bound by ButterKnife; the TextWatcher in
     * initListen is attached to it.
     */
    EditText edtAnswer;
    TextView tvContent;
    LinearLayout viewChoose;
    MultiImageView viewImags;
    LinearLayout viewDocs;
    @BindView(R.id.add_pic_id)
    ImageView addPicId;
    @BindView(R.id.add_video_id)
    ImageView addVideoId;
    @BindView(R.id.add_voice_id)
    ImageView addVoiceId;

    @BindView(R.id.audio_id)
    RelativeLayout audioId;
    @BindView(R.id.item_anim)
    View itemAnim;
    @BindView(R.id.item_recorder_length)
    View itemRecorderLength;
    @BindView(R.id.item_recorder_time)
    TextView itemRecorderTime;

    @BindView(R.id.linear_id)
    LinearLayout linearId;

    @BindView(R.id.audio_btn_id)
    AudioRecorderButton audioBtnId;
    @BindView(R.id.add_image_id)
    ImageView addImageId;
    @BindView(R.id.add_media_id)
    RelativeLayout addMediaId;
    LinearLayout viewVideo;
    /**
     * Declared but not read anywhere in this class.
     */
    Player player;
    LinearLayout viewVoice;
    /**
     * Upload progress dialog, built once in initView with a 0..1000 range that getUpLoad's
     * progress scaling matches.
     */
    ProgressDialog dialog;
    /**
     * Set only when AudioRecorderButton reports a finished recording; the voice upload and the
     * play tap both read it.
     */
    private Recorder recorder;
    int position;
    /**
     * Bubble width bounds in pixels, set in initView to 15% and 70% of the screen width and used
     * by setView.
     */
    private int mMinItemWidhth;
    private int mMaxItemWidhth;
    private Uri imageUri;
    private String photoName;
    /**
     * File whose bytes are uploaded for a photo. The camera click creates it, then saveCropPic
     * reassigns it to a re-encoded copy, together with photoName.
     */
    private File tempFile;

    /**
     * Row that shows the uploaded voice clip (play_voice_id). It is hidden at start and shown once
     * a clip exists.
     */
    private RelativeLayout relativeLayout;

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning camera,
     * gallery, crop and video screens apart by them.
     */
    private int CODE_VIDEO = 100;
    private int CODE_PHONE_CAMERA = 111;
    private int CODE_PHONE_PICK = 222;
    private int CODE_PHONE_CUT = 333;
    /**
     * Created on first upload in getUpLoad and reused for later ones.
     */
    UploadManager uploadManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initView, because initView already uses the bound field
        // audioId.
        View view = inflater.inflate(R.layout.fragment_question_type4, null);
        ButterKnife.bind(this, view);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        position = getArguments().getInt("position");
        initView(view);
        initListen();
        return view;
    }

    private void initListen() {
        audioBtnId.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // Seconds are truncated to a whole number for the recorder, so a 4.8 s clip is
                // stored as 4.
                recorder = new Recorder((int) seconds, filePath);
                audioId.setVisibility(View.GONE);
                // The upload kind sent for the token is the type field, which the add_voice_id tap
                // sets to 3 before the recorder is shown.
                getQiNiuToken();
            }
        });

        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the whole submit list with one text-only entry, then
                // recomputes the completion state.
                setSubmitAnswer();
                checkAnswer();
            }
        });
    }

    public void setView(View view, Recorder recorder) {
        // The trailing quote mark after the number is the seconds sign, e.g. 12".
        itemRecorderTime.setText(recorder.getTime() + "\"");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        //计算view的长度
        lp.width = (int) (mMinItemWidhth + (mMaxItemWidhth / 60f * recorder.getTime()));
        relativeLayout.setVisibility(View.VISIBLE);
        audioId.setVisibility(View.GONE);
        linearId.setVisibility(View.GONE);
        // Stores the local recording path on the shared question entry so it stays after this
        // fragment is gone.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setVoiceFile(recorder.getFilePath());
    }


    /**
     * Factory that passes the question index through arguments, so the index survives fragment
     * re-creation; create instances through it.
     */
    public static FragmentQuestionType4 newInstance(int psotion) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, psotion);
        FragmentQuestionType4 fragNews = new FragmentQuestionType4();
        fragNews.setArguments(bundle);
        return fragNews;
    }

    private void initView(View view) {
        edtAnswer = (EditText) view.findViewById(R.id.edt_answer);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        viewChoose = (LinearLayout) view.findViewById(R.id.view_choose_answers);
        viewImags = (MultiImageView) view.findViewById(R.id.view_images);
        viewVoice = (LinearLayout) view.findViewById(R.id.view_voice);
        viewVideo = (LinearLayout) view.findViewById(R.id.view_video);
        viewDocs = (LinearLayout) view.findViewById(R.id.view_docs);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.play_voice_id);
        relativeLayout.setVisibility(View.GONE);
        audioId.setVisibility(View.GONE);
        // Screen width in pixels is read here to derive the voice-bubble width bounds used later
        // by setView.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mMaxItemWidhth = (int) (outMetrics.widthPixels * 0.7f);
        mMinItemWidhth = (int) (outMetrics.widthPixels * 0.15f);
        dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在上传中......");
        // Max of 1000 gives per-mille resolution; getUpLoad multiplies the upload fraction by 1000
        // to fill it.
        dialog.setMax(1000);

        // The question text is HTML; MxgsaTagHandler handles tags that Html.fromHtml does not
        // know, and no image getter is passed.
        tvContent.setText(Html.fromHtml(HomeWorkAnswerQuestionActivity.arrayList.get(position).getQuestionContent(), null, new MxgsaTagHandler(getActivity())));
        ResUtils.setImgView(getActivity(), viewImags, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResImgList());
        ResUtils.setVideoView(getActivity(), viewVideo, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResVideoList());
        ResUtils.setDocView(getActivity(), viewDocs, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResDocList());
        ResUtils.setVoiceView(getActivity(), viewVoice, HomeWorkAnswerQuestionActivity.arrayList.get(position).getResAudioList());
        // Must run after the views above exist, since it toggles them based on the saved answer.
        setResView();
    }

    /**
     * 回写上次答题记录
     */
    private void setResView() {
        // The checks are ordered, so at most one attachment kind is restored: images win over
        // video, and video wins over audio. getUserSubmitAnswer is expected to be non-null.
        AnswerInfo info = HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer();
        if (info.getResImgList() != null && info.getResImgList().size() > 0) {
            linearId.setVisibility(View.VISIBLE);
            addPicId.setImageResource(R.mipmap.add_pic);
            addVideoId.setVisibility(View.GONE);
            addVoiceId.setVisibility(View.GONE);
            addMediaId.setVisibility(View.VISIBLE);
            // Thumbnail comes from the local path stored by onActivityResult, not from the
            // uploaded key. Any failure here is caught and only logged, leaving the preview empty.
            String tempFile = HomeWorkAnswerQuestionActivity.arrayList.get(position).getTempFile();
            try {
                addImageId.setImageBitmap(ImageUtil.getThumbnails(tempFile));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (info.getResVideoList() != null && info.getResVideoList().size() > 0) {
            linearId.setVisibility(View.VISIBLE);
            addPicId.setVisibility(View.GONE);
            addVideoId.setVisibility(View.VISIBLE);
            addVoiceId.setVisibility(View.GONE);
            addMediaId.setVisibility(View.VISIBLE);
            // The video preview is the first frame of the local file path saved when the recording
            // returned.
            Bitmap videoFirstFrame = MediaUtil.getVideoFirstFrame(getActivity(), Uri.parse(HomeWorkAnswerQuestionActivity.arrayList.get(position).getVideoFile()));
            addImageId.setImageBitmap(ImageUtil.compressImage(videoFirstFrame));
        } else if (info.getResAudioList() != null && info.getResAudioList().size() > 0) {
            // Only the player row is shown; the recorder field is still null here, so a play tap
            // returns early until a new recording is made.
            linearId.setVisibility(View.GONE);
            addMediaId.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 以单条答案更新题目提交数据
     */
    private void setSubmitAnswer() {
        // Answer id 0 and isRight 1 are fixed values on every text submission; only the content
        // varies.
        ArrayList<AnswerInfo> list = new ArrayList<>();
        AnswerInfo answerInfo = new AnswerInfo();
        answerInfo.setContent(edtAnswer.getText().toString().trim());
        answerInfo.setAnswerId(0L);
        answerInfo.setIsRight(1);
        list.add(answerInfo);
        HomeWorkAnswerQuestionActivity.arrayList.get(position).setSubmitAnswer(list);
        // The trimmed text is also copied onto the user-submit answer, which keeps the media lists
        // that setResView and checkAnswer read.
        HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setContent(edtAnswer.getText().toString().trim());
    }


    /**
     * type is set only for the upload paths: 1 for a picture and 3 for voice. Video is handled by
     * ShootActivity and never asks for a Qiniu token.
     */
    @OnClick({R.id.add_pic_id, R.id.add_video_id, R.id.add_voice_id, R.id.item_recorder_length, R.id.delete_id, R.id.delete_voice_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_pic_id:
                type = 1;
                showDialog();
                break;
            case R.id.add_video_id:     //录制视频
                Intent intent = new Intent(getActivity(), ShootActivity.class);
                startActivityForResult(intent, CODE_VIDEO);
                break;
            case R.id.add_voice_id:
                type = 3;
                audioId.setVisibility(View.VISIBLE);
                break;
            case R.id.item_recorder_length:
                //播放音频
                if (recorder == null) {
                    break;
                }
                // The frame animation starts before playback, and the completion listener restores
                // the static voice icon when the clip ends.
                itemAnim.setBackgroundResource(R.drawable.play_anim);
                AnimationDrawable animationDrawable = (AnimationDrawable) itemAnim.getBackground();
                animationDrawable.start();

                MediaManager.playSound(recorder.getFilePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        itemAnim.setBackgroundResource(R.mipmap.voice);
                    }
                });
                break;
            case R.id.delete_id://清除图片和视频
                deleteVideoId();
                break;
            case R.id.delete_voice_id://清楚音频
                // Removing voice restores the attachment bar and empties the audio list, then
                // rechecks the state; the local recording file and recorder field are left as they
                // are.
                linearId.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResAudioList(new ArrayList<ResItemInfo>());       //清空音频对象
                checkAnswer();
                break;
        }
    }

    /**
     * Clears both a picture and a video attachment. When a videoId exists, the server is asked to
     * delete it, and the attachment buttons reappear only when that reply arrives; an error reply
     * just logs. The local videoId and both media lists are cleared right away, whatever the
     * server answers.
     */
    private void deleteVideoId() {
        String url = MyInterface.URL + MyInterface.URL_CC_DELETEID;
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        if (!TextUtils.isEmpty(videoId)) {
            HttpRequest.okHttpGet(getActivity(), url, map, new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.i("TAG", "-----e------" + e);
                }

                @Override
                public void onResponse(String s) {
                    Log.i("TAG", "------r-----" + s);
                    addMediaId.setVisibility(View.GONE);
                    addVideoId.setVisibility(View.VISIBLE);
                    addPicId.setVisibility(View.VISIBLE);
                    addVoiceId.setVisibility(View.VISIBLE);
                    addPicId.setImageResource(R.mipmap.add_pic);
                }
            });
        } else {
            addMediaId.setVisibility(View.GONE);
            addVideoId.setVisibility(View.VISIBLE);
            addPicId.setVisibility(View.VISIBLE);
            addVoiceId.setVisibility(View.VISIBLE);
            addPicId.setImageResource(R.mipmap.add_pic);
        }
        // Cleared before the asynchronous request finishes; the request map already holds the old
        // value.
        videoId = null;

        HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResVideoList(new ArrayList<ResItemInfo>());       //清空视频对象
        HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResImgList(new ArrayList<ResItemInfo>());
        checkAnswer();
    }

    /**
     * 请求七牛上传token
     */
    private void getQiNiuToken() {
        // The server returns a token for the upload kind in type, which is sent as its decimal
        // string, e.g. "1" or "3".
        String url = MyInterface.URL + MyInterface.URL_QINNIU_UPTOKEN;
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        HttpRequest.okHttpGet(getActivity(), url, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("TAG", "-----e-----" + e);
                AndroidUtils.Toast(getActivity(), "上传失败");
            }

            @Override
            public void onResponse(String s) {
                Log.i("TAG", "------r------");
                // On success the data field is the upload token. Otherwise it holds a message that
                // is shown as a toast. A network error is logged and shown, and no upload starts.
                if (JsonUtils.getSuccess(s)) {
                    // The current field type picks the upload branch in getUpLoad.
                    getUpLoad(JsonUtils.getData(s), type);

                } else {
                    AndroidUtils.Toast(getActivity(), JsonUtils.getData(s));
                }
            }
        });
    }


    /**
     * Upload kind shared by onClick, getQiNiuToken and getUpLoad: 0 before any choice, 1 picture,
     * 3 voice. Other values upload nothing.
     */
    int type = 0;

    /**
     * 七牛上传文件
     * type 1图片 3音频
     */
    private void getUpLoad(String token, int type) {
        // Progress is scaled to 0..1000 to match the dialog's max. The dialog is dismissed when
        // the progress callback reaches exactly 1000, or when a completion handler runs.
        dialog.show();
        // Created lazily on first upload and reused for the fragment's lifetime.
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }

        // Only a progress handler is supplied; the other option slots are left null or false.
        UploadOptions opts = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("TAG", "a 七牛上传progress:" + percent + "\n" + key);
                // The fraction 0..1 is scaled to the dialog range, e.g. 0.4257 becomes 425. The
                // success toast and dismiss here fire only when the value hits exactly 1000.
                int progress = (int) (percent * 1000);
                dialog.setProgress(progress);
                if (progress == 1000) {
                    if (getActivity() != null) {
                        AndroidUtils.Toast(getActivity(), "上传成功");
                    }
                    dialog.dismiss();
                }
            }
        }, null);
        switch (type) {
            case 1:
                // Uploads the file under photoName as its key. Both come from the camera click or
                // saveCropPic, so a photo must be captured or cropped before this branch runs.
                uploadManager.put(tempFile, photoName/*文件名称*/, token, new UpCompletionHandler() {
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Dismissed before checking the result, so the dialog closes on
                                // failure as well as success.
                                dialog.dismiss();
                                if (!info.isOK()) {
                                    if (getActivity() != null) {
                                        AndroidUtils.Toast(getActivity(), "上传失败");
                                    }
                                    return;
                                }
                                // The image list is replaced by a single entry whose key and
                                // thumbnail are both the returned storage key.
                                ArrayList<ResItemInfo> list = new ArrayList<>();
                                ResItemInfo info1 = new ResItemInfo();
                                info1.setOriginalName(tempFile.getName());
                                info1.setKey(key);
                                info1.setSize(tempFile.length());
                                info1.setThumbnail(key);
                                list.add(info1);
                                HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResImgList(list);
                                Log.i("TAG", "a 七牛上传complete:" + key + ",\r\n " + info + ",\r\n " + response);
                                checkAnswer();
                            }
                        }
                        , opts);
                break;
            case 3:
                // The key is the file name after the last slash, e.g. "/sdcard/rec/a1.amr" gives
                // "a1.amr".
                String[] split = recorder.getFilePath().split("/");
                uploadManager.put(recorder.getFilePath(), split[split.length - 1]/*文件名称*/, token, new UpCompletionHandler() {
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                dialog.dismiss();
                                if (!info.isOK()) {
                                    if (getActivity() != null) {
                                        AndroidUtils.Toast(getActivity(), "上传失败");
                                    }
                                    return;
                                }
                                // The voice bubble is sized and shown only after a successful
                                // upload, and the local path is stored on the entry then.
                                setView(itemRecorderLength,recorder);
                                ArrayList<ResItemInfo> list = new ArrayList<>();
                                ResItemInfo info1 = new ResItemInfo();
                                info1.setOriginalName(key);
                                info1.setKey(key);
                                info1.setSize(new File(recorder.getFilePath()).length());
                                info1.setThumbnail(key);
                                list.add(info1);
                                HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResAudioList(list);
                                // A voice answer replaces any picture or video, since the answer
                                // holds one attachment kind at a time.
                                HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResImgList(new ArrayList<ResItemInfo>());
                                HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResVideoList(new ArrayList<ResItemInfo>());
                                Log.i("TAG", "a 七牛上传complete:" + key + ",\r\n " + info + ",\r\n " + response);
                                checkAnswer();
                            }
                        }
                        , opts);
                break;
        }
    }

    /**
     * Lets the student choose camera or gallery for a picture; each choice closes the chooser
     * after starting its activity.
     */
    private void showDialog() {
        //获取布局
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_mine_head, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final Dialog dialog = builder.show();

        //实例化控件
        RelativeLayout viewCamera = (RelativeLayout) view.findViewById(R.id.view_camera);
        RelativeLayout viewPhoto = (RelativeLayout) view.findViewById(R.id.view_photo);
        //拍照
        viewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes a fresh empty file in the app cache folder, deleting an older one of the
                // same name, and passes its Uri as the camera output. Creation errors are only
                // logged, and the camera is still launched.
                photoName = CameraUtils.getPhotoFileName();
                AppConfig.buildPath("cache");
                tempFile = new File(AppConfig.SDCARD_APP_ROOT + File.separator + "cache" + File.separator + photoName);
                try {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    tempFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imageUri = Uri.fromFile(tempFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, CODE_PHONE_CAMERA);
                dialog.dismiss();
            }
        });
        //相册
        viewPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery result does not upload directly; onActivityResult sends it to the
                // crop screen first.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CODE_PHONE_PICK);
                dialog.dismiss();
            }
        });
    }

    /**
     * Id of the recorded video as returned by ShootActivity, cleared by deleteVideoId. It is also
     * used as the video entry's key.
     */
    String videoId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The photo needs the file made by the camera click; without it the camera result is
            // ignored.
            if (requestCode == CODE_PHONE_CAMERA && tempFile != null) {
                Bitmap bitmap = AndroidUtils.getSmallBitmap(tempFile.getPath());
                addMediaId.setVisibility(View.VISIBLE);
                addVoiceId.setVisibility(View.GONE);
                addVideoId.setVisibility(View.GONE);
                addPicId.setImageResource(R.mipmap.zy_add_photo);
                // saveCropPic replaces tempFile and photoName with a re-encoded PNG, so it must
                // run before the path is stored and the upload starts.
                saveCropPic(bitmap);
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setTempFile(tempFile.getPath());
                getQiNiuToken();
            } else if (requestCode == CODE_PHONE_PICK) {
                // Requests a 300 x 300 crop.
                startPhotoZoom(data.getData(), 300);
            } else if (requestCode == CODE_PHONE_CUT) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.getParcelable("data") != null) {
                    // This branch runs only when the crop activity returned a bitmap in the "data"
                    // extra, which return-data asks for.
                    addMediaId.setVisibility(View.VISIBLE);
                    addVoiceId.setVisibility(View.GONE);
                    addVideoId.setVisibility(View.GONE);
                    addPicId.setImageResource(R.mipmap.zy_add_photo);
                    Bitmap bitmap = extras.getParcelable("data");
                    saveCropPic(bitmap);
                    HomeWorkAnswerQuestionActivity.arrayList.get(position).setTempFile(tempFile.getPath());
                    getQiNiuToken();
                }
            }
            // Checked as a separate if, so it is tested even after one of the photo branches
            // above.
            if (requestCode == CODE_VIDEO) {        //录制生成视频
                // ShootActivity returns the local video path under "url" and the server video id
                // under "videoId".
                Bitmap videoFirstFrame = MediaUtil.getVideoFirstFrame(getActivity(), Uri.parse(data.getStringExtra("url")));
                addPicId.setVisibility(View.GONE);
                addVoiceId.setVisibility(View.GONE);
                addMediaId.setVisibility(View.VISIBLE);
                addImageId.setImageBitmap(ImageUtil.compressImage(videoFirstFrame));
                videoId = data.getStringExtra("videoId");
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setVideoFile(data.getStringExtra("url"));

                ArrayList<ResItemInfo> list = new ArrayList<>();
                ResItemInfo info = new ResItemInfo();
                // No Qiniu upload happens for video; the entry's key is the returned videoId, and
                // its size is the local file length.
                info.setKey(videoId);
                info.setOriginalName("");
                info.setSize(new File(data.getStringExtra("url")).length());
                info.setThumbnail("");
                list.add(info);
                HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().setResVideoList(list);

                //更新题目提交数据(视频)
                ArrayList<AnswerInfo> submitAnswer = new ArrayList<>();
                AnswerInfo answerInfo = new AnswerInfo();
                answerInfo.setContent(edtAnswer.getText().toString().trim());
                answerInfo.setAnswerId(0L);
                answerInfo.setIsRight(1);
                answerInfo.setResVideoList(list);
                submitAnswer.add(answerInfo);
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setSubmitAnswer(submitAnswer);
                checkAnswer();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startPhotoZoom(Uri uri, int size) {
        // Starts the system crop intent on the picked image. Results come back under
        // CODE_PHONE_CUT with the bitmap in the "data" extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // The crop screen returns the bitmap in the result extras instead of writing a file, which
        // the CODE_PHONE_CUT branch relies on.
        intent.putExtra("return-data", true);

        startActivityForResult(intent, CODE_PHONE_CUT);
    }

    /**
     * Shows a compressed preview, then writes the bitmap as PNG to a new file in the external
     * storage root and points tempFile at it. Write errors are only logged, so the file may be
     * missing or partial.
     */
    private void saveCropPic(Bitmap bmp) {
        photoName = getPhotoFileName();
        addImageId.setImageBitmap(ImageUtil.compressImage(bmp));
        tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
        // 先压缩 再写到本地
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The name is the literal PNG prefix, then the date and time to the second, then ".png". Two
     * saves in the same second get the same name, and the later one overwrites the file.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }

    /**
     * 操作完之后检测下题目答案完成状态
     */
    private void checkAnswer() {
        // Tests the trimmed text, so whitespace-only input counts as unanswered, matching the
        // content setSubmitAnswer stores. State 0 is used only when the text is empty and all
        // three media lists are null or empty. Anything else gives state 2.
        if (edtAnswer.getText().toString().trim().equals("")) {
            // Each media list counts as empty when it is null or has no items.
            if ((HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getResImgList() == null || HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getResImgList().size() == 0) &&
                    (HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getResAudioList() == null || HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getResAudioList().size() == 0) &&
                    (HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getResVideoList() == null || HomeWorkAnswerQuestionActivity.arrayList.get(position).getUserSubmitAnswer().getResVideoList().size() == 0)) {
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_0);
            } else {
                HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_2);
            }
        } else {
            HomeWorkAnswerQuestionActivity.arrayList.get(position).setState(CommonData.ANSWER_QUESTION_STATE_2);
        }

    }

    /**
     * Stops any question resource playback started through ResUtils when the fragment leaves the
     * screen.
     */
    public void onStop() {
        super.onStop();
        ResUtils.stopPlay();
    }


}
