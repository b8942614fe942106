/*
 * Shows a web page in a WebView, with the url and title taken from Intent extras that the static
 * startActivity helper sets. onCreate inflates the layout first, then sets up the share toolbar,
 * fills the title and configures the WebView, and only then loads the url, so the page loads with
 * these settings already applied.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.common.CommonData;

/**
 * 少儿E百科: a web page under the share toolbar.
 */
public class ClassRoomChildEActivity extends BaseAcivity {

    private TextView titleTv;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_child_e);
        initShareToolbar(CommonData.SHARE_URL_CHILDE, CommonData.SHARE_TITLE_CHILDE);
        titleTv = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);
        // getStringExtra returns null when the "title" extra is absent.
        titleTv.setText(getIntent().getStringExtra("title"));

        WebSettings webSettings = webView.getSettings();
        // Overview mode zooms the page out so that its full width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Links inside the encyclopedia stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the pages of the encyclopedia before it leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opening the screen through this helper keeps the "url" and "title" extra keys matched to the
     * keys onCreate reads.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, ClassRoomChildEActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
