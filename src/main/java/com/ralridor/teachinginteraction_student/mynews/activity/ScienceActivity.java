/*
 * Shows a web page in landscape inside a WebView, with the material name as the title.
 * startActivity puts the title and the URL into the intent under "materialName" and "key", and
 * onCreate reads them back by those keys. onCreate then sets up the WebView, starts the load and
 * installs a client. The client hides the progress bar when a page finishes and closes the screen
 * on a main-page error. The back key first steps back through the WebView history and only then
 * leaves the activity.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;

public class ScienceActivity extends BaseAcivity {


    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.wb_science_id)
    WebView wbScienceId;
    @BindView(R.id.progress_loding)
    ProgressBar progressLoding;

    /**
     * Callers must use this method or supply the same two extras, because onCreate reads them by
     * these keys. The "key" extra is passed unchanged to loadUrl as the address.
     */
    public static void startActivity(Context context,String materialName,String key){
        Intent intent=new Intent(context,ScienceActivity.class);
        intent.putExtra("materialName",materialName);
        intent.putExtra("key",key);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_science);
        // Must run before any use of the annotated fields below, which stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        topTitleId.setText(getIntent().getStringExtra("materialName"));
        WebSettings webSetting=wbScienceId.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDisplayZoomControls(true);//设置显示缩放控件，就是+-的缩放
        webSetting.setBuiltInZoomControls(true);//支持缩放，就是双指张合
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadsImagesAutomatically(true);
        wbScienceId.loadUrl(getIntent().getStringExtra("key"));
        wbScienceId.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner after any page finishes, including pages reached by links;
                // nothing here makes it visible again.
                progressLoding.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so navigation stays in
                // this screen instead of going to another app.
                view.loadUrl(url);
                return true;
            }

            // This overload can fire for sub-resources as well as the main page; only a main-page
            // error closes the screen and shows a toast.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    finish();
                    AndroidUtils.Toast(ScienceActivity.this,"网页加载出错，请联系客服。");
                }
            }
        });
    }

    @OnClick({R.id.top_back_id})
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first. Only when there is no page to go back to
        // does the key reach the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK &&wbScienceId.canGoBack()) {
            wbScienceId.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing and then destroying the WebView releases it; the view must not be used after
        // this.
        wbScienceId.onPause();
        wbScienceId.destroy();
    }
}
