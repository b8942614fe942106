/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the handler for messages no named handler
 * takes; it leaves them unanswered.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
