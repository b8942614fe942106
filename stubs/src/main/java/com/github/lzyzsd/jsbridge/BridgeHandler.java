/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): handles a message from the page; the answer
 * goes back through function.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
