/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib): the answer of a service call.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
