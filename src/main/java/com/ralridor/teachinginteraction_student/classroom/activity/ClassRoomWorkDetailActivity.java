/*
 * Shows a web page in a WebView under a custom header: a left image that finishes the screen, a
 * title, and a right text view that is hidden. onCreate copies the url and title extras into
 * fields before initView runs, because initView reads both of them.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;

/**
 * @describe 作业本详情界面: the workbook's web page, with the book title as its title.
 */
public class ClassRoomWorkDetailActivity extends BaseAcivity {

    private WebView webView;
    private ImageView leftImg;
    private TextView titleTv, rightTv;
    /**
     * These fields hold the Intent extras for the life of the screen.
     */
    private String url;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_work_detail);
        // The extras are read before initView is called. If initView ran first, setText and
        // loadUrl would receive null.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initView();
    }

    private void initView() {
        leftImg = findViewById(R.id.img_left);
        titleTv = findViewById(R.id.tv_title);
        rightTv = findViewById(R.id.tv_right);
        webView = findViewById(R.id.webview);

        titleTv.setText(title);
        // The right text view in this header is not used on this screen, so it is hidden.
        rightTv.setVisibility(View.GONE);
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes only this screen and returns to the one that started it.
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();
        // Same WebView setup as the encyclopedia screen: overview mode, with JavaScript turned on.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Links inside the workbook stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    /**
     * The url is loaded as given; callers have already refused "http://localhost:" addresses.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, ClassRoomWorkDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
