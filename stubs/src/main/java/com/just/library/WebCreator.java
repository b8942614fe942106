/*
 * Stand-in for AgentWeb 1.x (com.just.library): holds the WebView that AgentWeb built.
 */
package com.just.library;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView get() {
        return webView;
    }
}
