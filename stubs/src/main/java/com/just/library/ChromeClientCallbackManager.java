/*
 * Stand-in for AgentWeb 1.x (com.just.library): holds the callback types of the page's chrome
 * client.
 */
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    /** Told the title of each page the WebView loads. */
    public interface ReceivedTitleCallback {

        void onReceivedTitle(WebView view, String title);
    }
}
