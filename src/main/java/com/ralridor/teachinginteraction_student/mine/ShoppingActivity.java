/*
 * Shows a web page inside the app. onCreate sets the bar title, turns on JavaScript and overview
 * mode, and loads the address passed in the starting intent. The title bar's back control closes
 * the screen, while the hardware back key first steps back through the page history.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;

/**
 * 商城: a web shop page. Nothing in the app starts it; the page address comes in extra "url".
 */
public class ShoppingActivity extends BaseAcivity {

    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.wb_shopping_id)
    WebView wbShoppingId;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);
        topTitleId.setText("商城");
        WebSettings webSetting = wbShoppingId.getSettings();
        // JavaScript is enabled for the loaded pages; the lint warning about this is suppressed on
        // onCreate.
        webSetting.setJavaScriptEnabled(true);
        // Overview mode loads pages zoomed out so their content fits the view's width.
        webSetting.setLoadWithOverviewMode(true);
        // Links open in this same WebView.
        wbShoppingId.setWebViewClient(new WebViewClient());
        wbShoppingId.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.top_back_id})
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity only once the WebView has no earlier page. Returning true
        // consumes the key; otherwise the default handling finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbShoppingId.canGoBack()) {
            wbShoppingId.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
