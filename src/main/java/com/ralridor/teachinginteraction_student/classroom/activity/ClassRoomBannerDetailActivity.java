/*
 * Shows a banner's detail page inside a WebView. startActivity puts the topic and id into the
 * intent, and onCreate reads them back before initView runs. initView shows the topic as the
 * title, hides the right-hand text, makes the left image close the screen, and loads BANNER_URL
 * plus "activity/bannerDetail?id=" and the id.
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
import com.ralridor.teachinginteraction_student.common.MyInterface;

/**
 * @describe 广告详情界面
 */

public class ClassRoomBannerDetailActivity extends BaseAcivity {

	private WebView webView;

	private ImageView leftImg;
	private TextView titleTv, rightTv;
    private String topic;
    private int id;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_room_banner_detail);

        topic = getIntent().getStringExtra("topic");
        // A missing "id" extra falls back to 0, so the loaded URL then ends in "id=0".
        id    = getIntent().getIntExtra("id", 0);

		initView();
	}

	private void initView() {
		leftImg  = findViewById(R.id.img_left);
		titleTv  = findViewById(R.id.tv_title);
		rightTv  = findViewById(R.id.tv_right);
		webView  = findViewById(R.id.webview);

		//设置标题头
		titleTv.setText(topic);
		rightTv.setVisibility(View.GONE);
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassRoomBannerDetailActivity.this.finish();
            }
        });

		WebSettings webSettings = webView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		// With a plain WebViewClient set, links the page opens load inside this WebView instead of
		// being handed to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.loadUrl(MyInterface.BANNER_URL + "activity/bannerDetail?id=" + id);
	}

	/**
	 * The extra keys here must match the ones onCreate reads: "id" as an int and "topic" as a
	 * String.
	 */
	public static void startActivity(Context context, String topic, int id) {
		Intent intent = new Intent(context, ClassRoomBannerDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("topic", topic);
		context.startActivity(intent);
	}
}
