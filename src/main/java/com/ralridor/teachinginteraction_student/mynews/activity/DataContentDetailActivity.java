/*
 * Shows one learning material: it reads a material id from the launching intent, fetches the
 * material's details and a related-materials list through Retrofit with RxJava, and fills the
 * screen with whichever content kind the details contain. Document content is downloaded with
 * OkHttpUtils to a fixed file and rendered in a PDFView, while audio, image, video and
 * external-link content each inflate their own layout into a single ViewStub. The detail request
 * waits on the storage-write permission, but the related list and the listeners are set up at
 * once. An activation-code dialog built at startup posts a dash-joined code and, on success,
 * reloads the details. Tapping a related item opens another instance of this screen for that item.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.bean.ActivityResult;
import com.ralridor.teachinginteraction_student.bean.MaterialById;
import com.ralridor.teachinginteraction_student.bean.MaterialListById;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.mynews.adapter.DataContentDetailAdapter;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.ListHeight;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataContentDetailActivity extends BaseAcivity {

    @BindView(R.id.data_base_title_id)
    TextView dataBaseTitleId;//文章标题
    @BindView(R.id.data_base_content_id)
    TextView dataBaseContentId;//文章描述
    @BindView(R.id.data_base_id)
    ListView dataBaseId;//下面列表
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.jianjie)
    TextView jianjie;//详情
    @BindView(R.id.pdfView)
    PDFView pdfView;//pdfView
    @BindView(R.id.page_id)
    TextView pageId;//页码
    @BindView(R.id.pdf_id)
    RelativeLayout pdfId;//pdf父布局
    @BindView(R.id.head_content_id)
    RelativeLayout headContentId;
    @BindView(R.id.sv_data_id)
    ScrollView svDataId;
    /**
     * Id of the material shown, read from the "materialId" extra in initView; every request here
     * is keyed on it.
     */
    private String materialId;
    private Api api;
    /*激活相关的*/
    private AlertDialog dialog;
    private View view;
    private EditText et1, et2, et3, et4;
    private TextView tvCancle, tvSure;
    /**
     * Related materials from initDataList; the list click handler indexes into it by row position.
     */
    private List<MaterialListById> materialListByIds;
    /**
     * Single stub that receives the audio, image, video or external-link layout; a ViewStub can be
     * inflated only once.
     */
    private ViewStub viewStub;
    /**
     * Created only for audio content, so onPause and the list click handler check it for null
     * before stopping it.
     */
    private Player player;
    private ProgressDialog progressDialog;
    private LinearLayout.LayoutParams params;

    /*播放类型*/
    public static final int TYPE_DOC = 1;//文档
    /**
     * The constants count up from TYPE_DOC: 1 document, 2 audio, 3 image, 4 video, 5 external
     * link; a viewType of 0 matches none of them.
     */
    public static final int TYPE_VOICE = TYPE_DOC + 1;//语音
    public static final int TYPE_IMAGE = TYPE_DOC + 2;//图片
    public static final int TYPE_VIDEO = TYPE_DOC + 3;//视频
    public static final int TYPE_OUTSIDE = TYPE_DOC + 4;//外链

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_content_detail);
        ButterKnife.bind(this);
        RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
        api = retrofitUtils.getApi();
        // Must run before initListen, which attaches listeners to the dialog buttons created here,
        // and before any request, since it reads materialId.
        initView();
        //相关权限申请

        if (ContextCompat.checkSelfPermission(DataContentDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult, which calls initData once
            // granted; until then the detail area stays empty.
            ActivityCompat.requestPermissions(DataContentDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            initData();
        }
        // The related list loads whether or not the permission has been granted.
        initDataList();
        initListen();
    }

    /**
     * Launch helper that puts the id under the same "materialId" key that initView reads back.
     */
    public static void startActivity(Context context, String materialId) {
        Intent intent = new Intent(context, DataContentDetailActivity.class);
        intent.putExtra("materialId", materialId);
        context.startActivity(intent);
    }


    /**
     * 相关文章列表
     */
    private void initDataList() {

        // The second argument 5 is passed through as is; each response replaces the stored list
        // and installs a new adapter.
        api.getMaterialListById(materialId, 5).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<MaterialListById>>>() {

                    @Override
                    public void onNext(BaseBean<List<MaterialListById>> listBaseBean) {
                        List<MaterialListById> materialListByIds = listBaseBean.getData();
                        DataContentDetailActivity.this.materialListByIds = materialListByIds;
                        DataContentDetailAdapter dataContentDetailAdapter = new DataContentDetailAdapter(DataContentDetailActivity.this, DataContentDetailActivity.this.materialListByIds);
                        dataBaseId.setAdapter(dataContentDetailAdapter);
                        ListHeight.getListHeight(dataBaseId);
                    }
                });
    }

    /**
     * 激活码接口
     */
    private void initActivate() {
        dialog.dismiss();
        // Joins the four inputs with dashes, for example AB, CD, EF and GH give AB-CD-EF-GH; the
        // tvSure handler has already checked that none is empty.
        String activityKey = et1.getText().toString() + "-" +
                et2.getText().toString() + "-" +
                et3.getText().toString() + "-" +
                et4.getText().toString();

        api.activeNoCheck(activityKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ActivityResult>>() {

                    @Override
                    public void onNext(BaseBean<ActivityResult> activityResultBaseBean) {
                        // Reloads the material details once the activation request succeeds.
                        initData();
                    }
                });


    }

    /**
     * 激活的监听
     */
    private void initListen() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    }
        );
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four parts must be non-empty before the request is sent; otherwise a toast
                // reports the empty code and the dialog stays open.
                if (!TextUtils.isEmpty(et1.getText().toString()) &&
                        !TextUtils.isEmpty(et2.getText().toString()) &&
                        !TextUtils.isEmpty(et3.getText().toString()) &&
                        !TextUtils.isEmpty(et4.getText().toString())) {
                    initActivate();
                } else {
                    AndroidUtils.Toast(DataContentDetailActivity.this, "激活码不能为空");
                }
            }
        });
        dataBaseId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Ends any audio playback before the next screen starts.
                if (player != null)
                    player.stop();

                // Opens a fresh instance of this activity rather than reloading this one; the id
                // becomes a String through + "" so it matches the extra read in initView.
                Intent intent = new Intent(DataContentDetailActivity.this, DataContentDetailActivity.class);
                intent.putExtra("materialId", materialListByIds.get(position).getMaterialId() + "");
                startActivity(intent);
            }
        });
    }

    private void initData() {
        api.getMaterialById(materialId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<MaterialById>>() {

                    @Override
                    public void onNext(BaseBean<MaterialById> materialByIdBaseBean) {
                        MaterialById materialById = materialByIdBaseBean.getData();
                        // A response without data leaves the screen unchanged.
                        if (null != materialById) {
                            initDataDetail(materialById);
                        }

                    }
                });
    }

    /**
     * 获取资源列表的type
     */
    private void initDataDetail(final MaterialById dataBean) {

        //标题
        dataBaseTitleId.setText(dataBean.getMaterialName());
        // With no remarks, the jianjie label is hidden and the description text is left unset.
        if (!TextUtils.isEmpty(dataBean.getRemarks())) {
            dataBaseContentId.setText(dataBean.getRemarks());
        } else {
            jianjie.setVisibility(View.GONE);
        }
        int viewType = 0;
        // The first non-empty list wins, in the order document, audio, image, video, external
        // link; for example, a material with both a document and images shows only the PDF. If all
        // lists are empty, viewType stays 0 and no case runs.
        if (dataBean.getMaterialInfo().getResDocList().size() != 0) {
            viewType = TYPE_DOC;
        } else if (dataBean.getMaterialInfo().getResAudioList().size() != 0) {
            viewType = TYPE_VOICE;
        } else if (dataBean.getMaterialInfo().getResImgList().size() != 0) {
            viewType = TYPE_IMAGE;
        } else if (dataBean.getMaterialInfo().getResVideoList().size() != 0) {
            viewType = TYPE_VIDEO;
        } else if (dataBean.getMaterialInfo().getOutsideList().size() != 0) {
            viewType = TYPE_OUTSIDE;
        }

        switch (viewType) {
            case TYPE_DOC:

                // Document mode hides the header block and gives the PDF container the full screen
                // width and 90% of the screen height, e.g. 1080 by 1920 pixels gives 1080 by 1728.
                headContentId.setVisibility(View.GONE);
                // Closed in inProgress when progress reaches 1, in onResponse, or in onError.
                progressDialog.show();
                //内容区加载pdf
                DisplayMetrics dm = new DisplayMetrics();
                //获取屏幕信息
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int devWidth = dm.widthPixels;
                int devheight = (int) (dm.heightPixels * 0.9);
                params = new LinearLayout.LayoutParams(devWidth, devheight);
                pdfId.setLayoutParams(params);

                // Only the first document's key is downloaded.
                initPdf(dataBean.getMaterialInfo().getResDocList().get(0).getKey());
                break;

            case TYPE_VOICE:
                viewStub.setLayoutResource(R.layout.viewstub_voice);
                // After inflation the stub's children join the activity's hierarchy, so
                // findViewById can locate them.
                viewStub.inflate();
                ImageView voicePlay = (ImageView) findViewById(R.id.voice_play_id);
                SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar_id);
                Chronometer seekTime = (Chronometer) findViewById(R.id.seekBar_time_id);
                // Only the first audio entry is handed to the player.
                player = new Player(voicePlay, seekBar, seekTime);
                player.setUrl(dataBean.getMaterialInfo().getResAudioList().get(0).getKey());
                break;

            case TYPE_IMAGE:
                // 内容区图片
                viewStub.setLayoutResource(R.layout.viewstub_imgbody);
                viewStub.inflate();
                MultiImageView multiImageView = (MultiImageView) findViewById(R.id.multiImagView);
                final List<String> photos = new ArrayList<>();
                // Unlike the other kinds, every image key is collected, in list order.
                for (int i = 0; i < dataBean.getMaterialInfo().getResImgList().size(); i++) {
                    photos.add(dataBean.getMaterialInfo().getResImgList().get(i).getKey());
                }
                if (photos != null && photos.size() > 0) {
                    multiImageView.setVisibility(View.VISIBLE);
                    multiImageView.setList(photos);
                    multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the pager on the full list, starting at the tapped image.
                            ImagePagerActivity.startActivity(DataContentDetailActivity.this, photos, position);
                        }
                    });
                } else {
                    multiImageView.setVisibility(View.GONE);
                }
                break;

            case TYPE_VIDEO:
                //内容区视频
                viewStub.setLayoutResource(R.layout.viewstub_videobody);
                viewStub.inflate();
                // The cover shows the first video's thumbnail, loaded with the application
                // context; tapping play passes the first video's key to MediaActivity as
                // "videoId".
                ImageView videCover = (ImageView) findViewById(R.id.iv_video_frame);
                ImageView mediaPaly = (ImageView) findViewById(R.id.iv_video_play);
                // 头图
                Glide.with(MyApp.getContext())

                        .load(dataBean.getMaterialInfo().getResVideoList().get(0).getThumbnail())
                        .into(videCover);


                mediaPaly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DataContentDetailActivity.this, MediaActivity.class);
                        intent.putExtra("videoId", dataBean.getMaterialInfo().getResVideoList().get(0).getKey());
                        startActivity(intent);
                    }
                });
                break;

            case TYPE_OUTSIDE:
                viewStub.setLayoutResource(R.layout.viewstub_outside);
                viewStub.inflate();
                // The first external link's thumbnail serves as the tap target.
                ImageView outsideImg = (ImageView) findViewById(R.id.iv_frame);
                Glide.with(MyApp.getContext())
                        .load(dataBean.getMaterialInfo().getOutsideList().get(0).getThumbnail())
                        .into(outsideImg);
                outsideImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (dataBean.getMaterialInfo().getOutsideList().size() > 0) {
                            // A free flag of 1 opens ScienceActivity with the stored key directly;
                            // any other value first asks the server, through initText, for the
                            // address to open.
                            if(dataBean.getFreeFlag()==1){
                                Intent intent = new Intent(DataContentDetailActivity.this, ScienceActivity.class);
                                intent.putExtra("materialName",dataBean.getMaterialName());
                                intent.putExtra("key",dataBean.getMaterialInfo().getOutsideList().get(0).getKey());
                                startActivity(intent);
                            }else {
                                initText(dataBean.getMaterialName(), dataBean.getMaterialInfo().getOutsideList().get(0).getKey());
                            }
                        }
                    }
                });
                break;
        }
    }

    private void initView() {
        materialId = getIntent().getStringExtra("materialId");
        // The activation dialog is built once here and reused; because setCancelable(false) is
        // set, only the cancel button or a valid submit closes it.
        view = View.inflate(this, R.layout.key_dialog, null);
        et1 = (EditText) view.findViewById(R.id.et_id1);
        et2 = (EditText) view.findViewById(R.id.et_id2);
        et3 = (EditText) view.findViewById(R.id.et_id3);
        et4 = (EditText) view.findViewById(R.id.et_id4);
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle_id);
        tvSure = (TextView) view.findViewById(R.id.tv_sure_id);
        topTitleId.setText(R.string.data_detail);
        viewStub = (ViewStub) findViewById(R.id.data_base_viewstub_id);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dataBaseId.setFocusable(false);
        // Horizontal style with the default maximum of 100, which matches the 0 to 100 values that
        // inProgress sets.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载");

    }

    @OnClick({R.id.top_back_id})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_id:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null)
            player.stop();
    }

    @Override
    protected void onDestroy() {
        // Cancels the PDF download tagged with this activity in initPdf, and dismisses the
        // progress dialog so it does not outlive its window.
        OkHttpUtils.getInstance().cancelTag(this);
        progressDialog.dismiss();
        super.onDestroy();
    }


    /**
     * 内容区pdf加载
     */
    private void initPdf(String path) {
        // A key that does not contain ".pdf" gets "?odconv/pdf" appended, so notes.docx becomes
        // notes.docx?odconv/pdf; a key with ".pdf" anywhere in it, not only at the end, is used
        // unchanged.
        String newPath= path;
        if(!path.contains(".pdf")){
            newPath+="?odconv/pdf";
        }
        // Every download writes to pdf.pdf in the external storage root, so each one overwrites
        // the previous file.
        OkHttpUtils.get().url(newPath).tag(this).build().execute(new FileCallBack(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "pdf.pdf") {

            @Override
            public void inProgress(float progress) {
                // progress is a fraction from 0 to 1, e.g. 0.42 shows 42. The dialog closes here
                // when progress equals exactly 1, and otherwise in onResponse.
                progressDialog.setProgress((int) (progress * 100));
                if (progress == 1)
                    progressDialog.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                Logger.e(e, "message");
                // A download cancelled in onDestroy ends here too, after the screen is gone.
                if (isDestroyed()) return;
                dialog.dismiss();
                progressDialog.dismiss();
                AndroidUtils.Toast(DataContentDetailActivity.this, "数据加载失败，请稍后重试。");
                finish();
            }

            @Override
            public void onResponse(File response) {
                progressDialog.dismiss();
                displayFromFile(response);
            }
        });

    }

    private void displayFromFile(File file) {


        // Pages swipe horizontally and open at the first page.
        pdfView.fromFile(file)
                .swipeHorizontal(true)
                .defaultPage(0)
                .onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                        // Called each time the pages are drawn, this sets the ScrollView and its
                        // parents not to intercept touches, so gestures reach the PDF; Android
                        // clears this flag at each new touch-down.
                        svDataId.requestDisallowInterceptTouchEvent(true);
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // The page index is zero-based, and page + 1 is added as numbers before
                        // the string join, so page 0 of 12 shows 1/12.
                        pageId.setText(page + 1 + "/" + pageCount);
                    }
                })

                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                        // Fits the page to the view width once the first render completes.
                        pdfView.fitToWidth();
                    }
                })

                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(6)
                .load();

    }


    private void initText(final String title, String urlPath) {
        // The server's data string is used as the address handed to ScienceActivity along with the
        // title.
        api.otherPermissionUrl(urlPath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {

                        String response = stringBaseBean.getData();
                        ScienceActivity.startActivity(DataContentDetailActivity.this, title, response);
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // A denied or empty result leaves the details unloaded, while the related list
                // started in onCreate still appears.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initData();
                } else {
                    Toast.makeText(this, "权限已被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }




}
