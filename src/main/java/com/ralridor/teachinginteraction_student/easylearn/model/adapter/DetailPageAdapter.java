/*
 * Lays out a detail page as a RecyclerView. Position 0 is a WebView that loads pageUrl, position 1
 * is a recommendation row with no bound data, and positions from 2 on show one row per
 * VideoTuijian. The list rows appear only when type is 5 and the list is not empty; otherwise the
 * adapter holds only the WebView row. Binding the WebView row stores it and its container in
 * static fields, which distoryWeb later uses to detach and destroy them. Tapping a list row
 * reports a "FILE" view and opens DetailPageActivity again for that item as a type 5 page.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.VideoTuijian;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.DetailPageActivity;

import java.util.ArrayList;

public class DetailPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType, which chooses them from the position alone.
     */
    public static final int WEBVIEW = 0;
    public static final int TUIJIAN = 1;
    public static final int LISTVIEW = 2;

    private Context context;
    private String pageUrl;
    private int type;
    private int browerNum;
    private ArrayList<VideoTuijian> arrayList;
    /**
     * These are static so distoryWeb can reach the last bound WebView and its container without an
     * adapter instance. Only one WebView is tracked at a time, and the latest bind replaces the
     * earlier one.
     */
    public static LinearLayout view;
    public static WebView MyWebView;

    public DetailPageAdapter(Context context, String pageUrl, int type, int browerNum, ArrayList<VideoTuijian> arrayList) {
        this.context = context;
        this.pageUrl = pageUrl;
        this.type = type;
        this.browerNum = browerNum;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == WEBVIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_scan_detail_webview, parent, false);
            holder = new ViewHolder1(view);
        } else if (viewType == TUIJIAN) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_scan_tuijian, parent, false);
            holder = new ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_scan_history, parent, false);
            holder = new ViewHolder3(view);
        }
        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case WEBVIEW:
                ViewHolder1 holderView = (ViewHolder1) holder;
                holderView.webView.setBackgroundColor(0);//设置背景色
                final WebSettings webSettings = holderView.webView.getSettings();
                //支持JS
                webSettings.setJavaScriptEnabled(true);
                // Lets page scripts open windows without a user gesture. The plugin state set
                // below applies to the same WebView.
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setPluginState(WebSettings.PluginState.ON);

                holderView.webView.setWebChromeClient(new WebChromeClient());
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                holderView.webView.setWebViewClient(new WebViewClient());
                LinearLayout.LayoutParams ll;
                // Type 5 pages fix the container height at the dp_350 dimension, leaving room for
                // the rows below. Other types fill the parent, because the WebView is then the
                // only row.
                if (type != 5) {
                    ll = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                } else {
                    ll = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) context.getResources().getDimension(R.dimen.dp_350)
                    );
                }
                holderView.view.setLayoutParams(ll);
                // An empty pageUrl skips loading. A null pageUrl throws here.
                if (!pageUrl.isEmpty()) {
                    holderView.webView.loadUrl(pageUrl);
                }

                // Recorded for distoryWeb. Each bind of row 0 overwrites the previous reference.
                MyWebView=holderView.webView;
                view=holderView.view;
                break;
            case TUIJIAN:
                ViewHolder2 holderView2 = (ViewHolder2) holder;

                break;
            case LISTVIEW:
                // List rows start at position 2, so position 2 shows the first item and position 3
                // the second.
                final VideoTuijian item = arrayList.get(position - 2);
                ViewHolder3 holderView3 = (ViewHolder3) holder;
                // Every list row gets the same video colour, icon and empty type label. Only the
                // title and play count vary between rows.
                holderView3.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_video));
                holderView3.typeImg.setBackgroundResource(R.mipmap.img_type_video);
                holderView3.typeTv.setText("");
                // The title is parsed as HTML, so markup in it is rendered instead of shown as raw
                // text.
                holderView3.titleTv.setText(Html.fromHtml(item.getTitle()));
                holderView3.countTv.setText("播放" + item.getBrowerNum() + "次");

                // Reports the view first. It then relaunches DetailPageActivity as a type 5 page
                // for this item, passing the item's url, a "from" value of 1 and its id as a
                // string.
                holderView3.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BrowerNumUtil.updataBrowerNum("FILE",item.getId());
                        Intent intent = new Intent(context, DetailPageActivity.class);
                        intent.putExtra("type", 5);
                        intent.putExtra("pageUrl", item.getUrl());
                        intent.putExtra("from", 1);
                        intent.putExtra("contentId", item.getId() + "");
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Type 5 with 3 items gives 5 rows: the WebView, the recommendation row and 3 items. Type
        // 5 with no items, or any other type, gives only the WebView row, so the recommendation
        // row never shows on its own.
        if (type == 5) {
            if (arrayList.size() > 0)
                return arrayList.size() + 2;
            else return 1;
        } else return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return WEBVIEW;
        else if (position == 1) return TUIJIAN;
        else return LISTVIEW;
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {
        LinearLayout view;
        WebView webView;

        public ViewHolder1(View itemView) {
            super(itemView);
            view = (LinearLayout) itemView.findViewById(R.id.view);
            webView = (WebView) itemView.findViewById(R.id.webview);
        }
    }

    class ViewHolder2 extends RecyclerView.ViewHolder {
        public ViewHolder2(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder3 extends RecyclerView.ViewHolder {
        RelativeLayout typeView;
        LinearLayout view;
        TextView titleTv;
        ImageView typeImg;
        TextView typeTv;
        TextView countTv;

        public ViewHolder3(View itemView) {
            super(itemView);
            view = (LinearLayout) itemView.findViewById(R.id.view);
            typeView = (RelativeLayout) itemView.findViewById(R.id.view_type);
            typeImg = (ImageView) itemView.findViewById(R.id.img_type);
            titleTv = (TextView) itemView.findViewById(R.id.tv_context);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    /**
     * Removes the tracked container's children and destroys the WebView, then clears the reference
     * so a second call does nothing. Only MyWebView is checked, because view is assigned in the
     * same bind.
     */
    public static void distoryWeb(){
        if(MyWebView!=null) {
            view.removeAllViews();
            MyWebView.destroy();
            MyWebView=null;
        }
    }
}
