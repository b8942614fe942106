/*
 * Stand-in for AgentWeb 1.x (com.just.library): builds a real android.webkit.WebView, adds it to the
 * given parent and loads the url in it: an http(s) page is fetched off the main thread and its text
 * handed to the WebView under its own address (a WebView on the JVM fetches nothing itself); if the
 * fetch fails, the url goes to the WebView as it is. The progress indicator is left out.
 */
package com.just.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * createAgentWeb() builds the WebView and adds it to the parent, and go() then loads into that
 * same view. A fetched page is always decoded as UTF-8, whatever charset it declares, whereas a
 * WebView loading the url itself follows the page's charset.
 */
public class AgentWeb {
    private final WebCreator webCreator;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(final String url) {
        final WebView webView = webCreator.get();
        // A url not starting with http, such as a file: or about: address, skips the fetch and
        // goes to loadUrl at once.
        if (url == null || !url.startsWith("http")) {
            webView.loadUrl(url);
            return this;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String html = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        html = new String(readAll(connection.getInputStream()), "UTF-8");
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    html = null;
                }
                final String page = html;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (page == null) {
                            webView.loadUrl(url);
                        } else {
                            webView.loadDataWithBaseURL(url, page, "text/html", "UTF-8", url);
                        }
                    }
                });
            }
        }).start();
        return this;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private ChromeClientCallbackManager.ReceivedTitleCallback receivedTitleCallback;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.receivedTitleCallback = callback;
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            // Links open inside this view, not in another app.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (receivedTitleCallback != null) {
                        receivedTitleCallback.onReceivedTitle(view, title);
                    }
                }
            });
            parent.addView(webView, layoutParams);
            return new AgentWeb(new WebCreator(webView));
        }
    }
}
