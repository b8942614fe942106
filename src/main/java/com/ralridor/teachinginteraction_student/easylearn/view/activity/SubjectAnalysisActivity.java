/*
 * Shows a question or content detail screen, either as a web page or as a pull-to-refresh list of
 * related videos; the list is used only when from is 0 and contentType is 5. onCreate reads the
 * url, from and contentType extras from the launching intent. In every case except the list case
 * it builds a web view through AgentWeb, and it then sets the title and which container is
 * visible. Each page start in the web view runs the record-audio permission check through the
 * generated dispatcher, and once the permission is granted the SkEgnManager engine is initialised;
 * page scripts reach it through the Android_Skegn_Engine bridge. For from values below 3 other
 * than 1, each resume and each pull-to-refresh fetch the collection state, which sets the star
 * icon and, in the list case, then loads related videos; clicking the star toggles that state on
 * the server.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.model.adapter.DetailPageAdapter;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.VideoTuijian;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.Api;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.HttpUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tt.SkEgnManager;
import com.tt.WebAppInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 题目解析
 */
@RuntimePermissions
public class SubjectAnalysisActivity extends AppCompatActivity {

  /**
   * Stays null in the list case, which skips the web setup, so the lifecycle methods null-check it
   * before use.
   */
  WebView webView;
  /**
   * Local copy of the server's collection flag: set from initData's reply, flipped after each
   * successful collect call, and used to pick which star image is shown.
   */
  private boolean isCollection;
  @BindView(R.id.img_right)
  ImageView rightImg;
  @BindView(R.id.tv_title)
  TextView topTitleId;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.frameLayout)
  FrameLayout frameLayout;
  @BindView(R.id.refresh)
  SmartRefreshLayout refreshLayout;
  /**
   * Page address from the intent; it is also handed to the list adapter and parsed by
   * getPageUrlId.
   */
  String url;
  /**
   * Defaults to 0 when the intent carries none, as with the first startActivity overload. A value
   * of 0 with contentType 5 selects the list, 3 takes its title from the intent, and 4 uses a
   * fixed title and hides the star.
   */
  int from = 0;
  private DetailPageAdapter adapter;
  private Api api;
  private ArrayList<VideoTuijian> arrayList;
  /**
   * Null until initData runs, then the examId extra as text ("0" when that extra is absent), so
   * the star click does nothing for from values that never run initData.
   */
  private String contentId;
  private String type;

  /**
   * Passed as the server type when the engine is initialised.
   */
  private String mServerType = "cloud";
  private AgentWeb mAgentWeb;
  /**
   * Given to the engine at init; every message falls through to the default case and is ignored.
   */
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        default:
          break;
      }
    }
  };

  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requested before setContentView, since window features must be set before any content is
    // added.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    //设置全屏
    HttpUtils.hideNavigationBar(this);
    Intent intent = getIntent();
    url = intent.getStringExtra("url");
    from = intent.getIntExtra("from", 0);
    contentType = intent.getIntExtra("contentType", 0);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    setContentView(R.layout.activity_subject_analysis);
    ButterKnife.bind(this);
    RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
    api = retrofitUtils.getApi();

    // True in every case except from 0 with contentType 5, the only case that shows the
    // related-video list instead of a page.
    if (from != 0 || contentType != 5) {

      frameLayout.removeAllViews();

      // AgentWeb creates the WebView inside frameLayout at match-parent size (-1,-1) and go(url)
      // starts the load, so the settings and clients set below are applied after go(url) has been
      // called.
      mAgentWeb = AgentWeb.with(this).setAgentWebParent(frameLayout,new FrameLayout.LayoutParams(-1,-1))
        .useDefaultIndicator()
        .defaultProgressBarColor()
        .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
          @Override
          public void onReceivedTitle(WebView webView, String s) {
          }
        }).createAgentWeb().ready().go(url);

      webView = mAgentWeb.getWebCreator().get();
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setPluginState(WebSettings.PluginState.ON);
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      // Exposes a WebAppInterface to page scripts under the name Android_Skegn_Engine, which needs
      // the JavaScript setting enabled above.
      webView.addJavascriptInterface(new WebAppInterface(SubjectAnalysisActivity.this, webView), "Android_Skegn_Engine");
      webView.setWebChromeClient(new WebChromeClient());

      webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
          super.onPageFinished(webView, s);
        }

        //网页客户端回调
        //开始加载网页
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
          super.onPageStarted(view, url, favicon);
          // Runs the record-audio check on every page start, so each navigation can initialise the
          // engine again; any exception from the check is rethrown as an UnknownError, and the
          // original exception is dropped.
          try {
            SubjectAnalysisActivityPermissionsDispatcher.initEngineWithCheck(SubjectAnalysisActivity.this);
          } catch (Exception e) {
            throw new UnknownError("IllegalArgumentException");
          }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
          // Routes the request-object form to the string form, so both return null and the WebView
          // fetches every resource itself.
          return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
          return null;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
          // 证书校验失败时不继续加载
          super.onReceivedSslError(view, handler, error);
        }
      });
    }
    // Only from 0 with contentType 5 shows refreshLayout; every other combination shows the web
    // container.
    if (from == 0) {
      if(contentType==5)
      {
        topTitleId.setText("内容详情");
        refreshLayout.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.GONE);
      }else {
        topTitleId.setText("题目详情");
        refreshLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
      }
    } else {
      topTitleId.setText("内容详情");
      refreshLayout.setVisibility(View.GONE);
      frameLayout.setVisibility(View.VISIBLE);
    }
    Glide.with(this).load(0).into(rightImg);
    // These checks run after the block above, so their titles override it. from 4 also hides the
    // star, and since initData never runs for 4, nothing makes the star visible again.
    if (from == 4) {
      topTitleId.setText("青只课堂");
      rightImg.setVisibility(View.INVISIBLE);
    }
    if (from == 3) {
      topTitleId.setText(getIntent().getStringExtra("title"));
    }
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {

        // Same guard as in onResume: only from values below 3 other than 1 reload. The spinner is
        // finished at once either way, not when the request returns.
        if (from < 3 && from != 1) {
          initData();
        }
        refreshlayout.finishRefresh();
      }
    });

  }


  /**
   * 根据url获取试题的id
   *
   * @param pageUrl
   * @return
   */
  private String getPageUrlId(String pageUrl) {
    // Example: "a/b?x=1&id=42" splits at '?' into "a/b" and "x=1&id=42", then into "x=1" and
    // "id=42". The second part starts with "id", so substring(3) drops "id=" and the result is
    // "42". Any parameter whose name starts with "id" matches, a later match overwrites an earlier
    // one, and the result stays empty when there is no '?' or no match.
    String id = "";

    if (pageUrl.contains("id")) {
      String parms[] = null;
      String strs[] = pageUrl.split("[?]");
      if (strs.length > 1) {
        parms = strs[1].split("&");
        for (int i = 0; i < parms.length; i++) {
          if (parms[i].startsWith("id")) {
            id = parms[i].substring(3, parms[i].length());
          }
        }
      }
    }
    return id;
  }

  private void initData() {
    // from 1 sends the id parsed from the url as qrListId; every other value sends the examId
    // extra (0 when absent) together with contentType.
    Map<String, Object> map = new HashMap<>();
    if (from == 1) {
      map.put("qrListId", getPageUrlId(url));
    } else {
      map.put("uniqueId", getIntent().getIntExtra("examId", 0));
      map.put("contentType", contentType);
    }
    contentId = "" + getIntent().getIntExtra("examId", 0);
    // The reply's Boolean sets the star and makes it visible, and only then are related videos
    // requested, so they always load after the collection state.
    RetrofitUtils.getInstance().getApi()
      .collectionId(map).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new MySubscriber<BaseBean<Boolean>>() {
        @Override
        public void onNext(BaseBean<Boolean> collectBaseBean) {
          isCollection = collectBaseBean.getData();
          Glide.with(SubjectAnalysisActivity.this).load(isCollection ? R.mipmap.img_collect_true : R.mipmap.img_collect_false).into(rightImg);
          rightImg.setVisibility(View.VISIBLE);
          relatedVideos();
        }
      });
  }

  private void relatedVideos() {

    // Only the list case fetches videos. A new list is created on each call, so a repeat call from
    // onResume or a refresh replaces the shown videos instead of adding to them.
    if (from == 0 && contentType == 5) {

      arrayList = new ArrayList<VideoTuijian>();

      RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();

      Api api = retrofitUtils.getApi();

      api.relatedVideos(contentId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MySubscriber<BaseBean<List<VideoTuijian>>>() {
          @Override
          public void onNext(BaseBean<List<VideoTuijian>> listBaseBean) {
            List<VideoTuijian> videoTuijians = listBaseBean.getData();
            arrayList.addAll(videoTuijians);
            // A layout manager and a fresh adapter are set on every reply; the adapter receives
            // the page url and the fixed values 5 and 0.
            recyclerView.setLayoutManager(new LinearLayoutManager(SubjectAnalysisActivity.this));
            adapter = new DetailPageAdapter(SubjectAnalysisActivity.this, url, 5, 0, arrayList);
            recyclerView.setAdapter(adapter);
          }
        });
    }
  }

  /**
   * Puts no from extra, so the screen opens with from 0 and shows the list when contentType is 5,
   * otherwise the web page.
   */
  public static void startActivity(Context context, String url, int examId, boolean isCollection, int contentType) {
    Intent intent = new Intent(context, SubjectAnalysisActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("examId", examId);
    intent.putExtra("isCollection", isCollection);
    intent.putExtra("contentType", contentType);
    context.startActivity(intent);
  }

  /**
   * Opens the screen only when the stored user token is non-empty; otherwise the bookId is passed
   * to AndroidUtils.needLogin. No examId or contentType extra is set, so both read as 0 and the
   * web page is always shown.
   */
  public static void startActivity(Context context, String url, int type, int from, String
    title, long bookId) {
    AppSharedPreferences app = AppSharedPreferences.getInstance(context);
    String isLogin = app.get(MySpKey.SP_USER_TOKEN_KEY);
    if (isLogin.length() > 0) {
      Intent intent = new Intent(context, SubjectAnalysisActivity.class);
      intent.putExtra("url", url);
      intent.putExtra("type", type);
      intent.putExtra("from", from);
      intent.putExtra("title", title);
      context.startActivity(intent);
    } else {
      AndroidUtils.needLogin(context, bookId);
    }
  }

  /**
   * Read from the intent in onCreate. With from 0, a value of 5 selects the list; it is also sent
   * with the collection query and the collect call.
   */
  int contentType;
  @OnClick({R.id.img_left, R.id.img_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_left:
        finish();
        break;
      case R.id.img_right:
        // contentId is set only by initData, so the star does nothing for from values that skip
        // it.
        if (contentId != null && contentId.length() > 0) {
          collection();
        }
        break;
    }
  }

  private void onBack() {

    // Sends a back key press through Instrumentation on a new thread, because sendKeyDownUpSync
    // blocks until the event is handled and cannot be called on the main thread.
    new Thread() {
      public void run() {
        try {
          Instrumentation inst = new Instrumentation();
          inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
        } catch (Exception e) {
          Log.e("Exception when onBack", e.toString());
        }
      }
    }.start();

  }

  private void collection() {
    RetrofitUtils retrofitUtils = RetrofitUtils.getInstance();
    // The same contentId and contentType go to the server whether the item is being added or
    // removed. The local flag and star flip only in onNext, so they change only when a reply
    // arrives.
    retrofitUtils.getApi().collect(contentId, contentType + "")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new MySubscriber<BaseBean<String>>() {
        @Override
        public void onNext(BaseBean<String> stringBaseBean) {
          isCollection = !isCollection;
          Glide.with(SubjectAnalysisActivity.this).load(isCollection ? R.mipmap.img_collect_true : R.mipmap.img_collect_false).into(rightImg);
        }
      });
  }

  /**
   * Removes by the examId extra and forces the flag to false on reply, whereas collection()
   * toggles it.
   */
  private void cancelCollect() {
    api.cancelToCollection(getIntent().getIntExtra("examId", 0))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new MySubscriber<BaseBean<String>>() {
        @Override
        public void onNext(BaseBean<String> stringBaseBean) {
          isCollection = false;
          Glide.with(SubjectAnalysisActivity.this).load(isCollection ? R.mipmap.img_collect_true : R.mipmap.img_collect_false).into(rightImg);
        }
      });
  }

  /**
   * Counterpart of cancelCollect: adds by the examId extra and forces the flag to true on reply.
   */
  private void collect() {
    api.addToCollection(getIntent().getIntExtra("examId", 0))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new MySubscriber<BaseBean<String>>() {
        @Override
        public void onNext(BaseBean<String> stringBaseBean) {
          isCollection = true;
          Glide.with(SubjectAnalysisActivity.this).load(isCollection ? R.mipmap.img_collect_true : R.mipmap.img_collect_false).into(rightImg);
        }
      });
  }

  @Override
  protected void onResume() {

    // The web view is resumed before super. The collection state is reloaded on every resume,
    // which in the list case also reloads the related videos.
    if(webView!=null){
      webView.onResume();
    }

    super.onResume();

    if (from < 3 && from != 1) {
      initData();
    }

  }
  @Override
  protected void onPause() {

    if(webView!=null){
      webView.onPause();
    }

    super.onPause();

    // adapter exists only in the list case, after the videos have arrived.
    if(adapter!=null){
      adapter.distoryWeb();
    }

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    return super.onKeyDown(keyCode, event);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Only the web case builds webView, so the engine is recycled only there; the view is then
    // reloaded, cleared and destroyed, in that order.
    if (null != webView) {
      // destroy the engine
      SkEgnManager.getInstance(this).recycle();

      webView.reload();
      webView.removeAllViews();
      webView.destroy();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @NeedsPermission(Manifest.permission.RECORD_AUDIO)
  public void initEngine() {
    // Reached through the dispatcher once record-audio is granted; it starts the engine with the
    // cloud server type and mHandler.
    SkEgnManager.getInstance(this).initEngine(mServerType, mHandler);
  }

  @OnShowRationale(Manifest.permission.RECORD_AUDIO)
  void showRationaleForRecordAudio(PermissionRequest request) {
    // Proceeds at once without showing a rationale, so the system permission dialog appears
    // straight away.
    request.proceed();
  }

  @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
  void showDeniedForRecordAudio() {
    Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
  }

  @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
  void showNeverAskForRecordAudio() {
    // Shown after the permission was refused with "don't ask again". The positive button opens
    // this app's system settings page in a new task, and a failure to start it is only printed.
    new AlertDialog.Builder(this)
      .setPositiveButton("好的", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Intent localIntent = new Intent();
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          localIntent.setData(Uri.fromParts("package", getPackageName(), null));
          try {
            startActivity(localIntent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          dialog.cancel();
        }
      })
      .setNegativeButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      })
      .setCancelable(false)
      .setMessage("您已经禁止了录音权限,是否现在去开启")
      .show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Forwards the result to the dispatcher, which completes the request made by the page-start
    // check.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    SubjectAnalysisActivityPermissionsDispatcher.onRequestPermissionsResult(SubjectAnalysisActivity.this, requestCode, grantResults);
  }



  /**
   * SonicSession connection that serves a bundled asset HTML file instead of a network response,
   * holding the context weakly so it does not keep the activity alive.
   */
  private static class OfflinePkgSessionConnection extends SonicSessionConnection {

    private final WeakReference<Context> context;

    public OfflinePkgSessionConnection(Context context, SonicSession session, Intent intent) {
      super(session, intent);
      this.context = new WeakReference<>(context);
    }

    @Override
    protected int internalConnect() {
      // Returns 0 once the asset stream is open, and -1 when the context is gone or opening fails;
      // in the failure case responseStream is not set here.
      Context ctx = context.get();
      if (null != ctx) {
        try {
          InputStream offlineHtmlInputStream = ctx.getAssets().open("sonic-demo-index.html");
          responseStream = new BufferedInputStream(offlineHtmlInputStream);
          return 0;
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      return -1;
    }

    @Override
    protected BufferedInputStream internalGetResponseStream() {
      return responseStream;
    }

    @Override
    public void disconnect() {
      // Closes the stream only if internalConnect managed to open it.
      if (null != responseStream)
        try {
          responseStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }

    /**
     * Always reports HTTP 200, with an empty header map and an empty string for any header, since
     * the body comes from a local file.
     */
    @Override
    public int getResponseCode() {
      return HttpURLConnection.HTTP_OK;
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
      return new HashMap<String, List<String>>(0);
    }

    @Override
    public String getResponseHeaderField(String key) {
      return "";
    }
  }

}
