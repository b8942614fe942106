/*
 * Downloads a PDF, whose address comes from the "pdfUrl" extra, into a fixed file in external
 * storage while a dialog shows percent progress. It then renders the file in a PDFView with
 * horizontal swiping and a page counter. The request is tagged with the activity so onDestroy can
 * cancel it, and a failure shows a toast and closes the screen.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

public class PdfShowActivity extends BaseAcivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.page_id)
    TextView pageId;
    /**
     * Created and shown in initView before initData starts the request; dismissed in the callbacks
     * and again in onDestroy.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_show);
        ButterKnife.bind(this);
        // The order matters, because the progress callbacks use the dialog that initView creates.
        initView();
        initData();
    }

    /**
     * The dialog is shown before the download starts, and closes at full progress, on success or on error.
     */
    private void initView() {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载");
        dialog.show();
    }

    private void initData() {
        String path = getIntent().getStringExtra("pdfUrl");
        // An address containing ".pdf" anywhere, even in its query, is fetched as it is; any other
        // address gets a fixed suffix appended.
        if (!path.contains(".pdf")){
            path = path + "?odconv/pdf";
        }
        // Tagged with this activity so cancelTag in onDestroy can stop the download. The file is
        // always written as "pdf.pdf" in the external storage root, replacing the previous
        // download.
        OkHttpUtils
                .get()
                .url(path)
                .tag(this)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "pdf.pdf")
                {

                    @Override
                    public void inProgress(float progress) {
                        // Progress runs from 0 to 1, so 0.42 shows as 42 out of the dialog's
                        // default maximum of 100.
                        dialog.setProgress((int) (100 * progress));
                        // The exact match on 1 closes the dialog at the end, possibly before
                        // onResponse also dismisses it.
                        if (progress == 1) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e(e, "message");
                        // A download cancelled in onDestroy ends here too, after the screen is gone.
                        if (isDestroyed()) return;
                        dialog.dismiss();
                        AndroidUtils.Toast(PdfShowActivity.this, "数据加载失败，请稍后重试");
                        finish();
                    }

                    @Override
                    public void onResponse(File response) {
                        dialog.dismiss();
                        displayFromFile(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Uses the same tag as the request built in initData.
        OkHttpUtils.getInstance().cancelTag(this);
        // Closing the dialog before the window is destroyed keeps it from leaking.
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Called only after a successful download; pages swipe horizontally, starting at the first
     * page.
     */
    private void displayFromFile(File file) {
        pdfView.fromFile(file)
                .swipeHorizontal( true )
                .defaultPage(0)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Pages are zero-based, so the first of 5 pages shows "1/5".
                        pageId.setText( (page + 1)+ "/" + pageCount );
                    }
                })
                .onRender(new OnRenderListener() {// 附加到pdfview上 加载成功监听事件
                    @Override
                    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                        pdfView.fitToWidth(); // 适应屏幕宽度
                    }
                })
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password( null)
                .scrollHandle( null)
                .enableAntialiasing(true)
                .spacing( 10 )
                .load();
    }
}
