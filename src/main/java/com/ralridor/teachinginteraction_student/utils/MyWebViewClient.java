/*
 * Bridge web view client that only forwards the bridge web view to BridgeWebViewClient and adds no
 * behaviour.
 */
package com.ralridor.teachinginteraction_student.utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class MyWebViewClient extends BridgeWebViewClient {

    public MyWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
