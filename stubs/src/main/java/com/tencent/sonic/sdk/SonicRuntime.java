/*
 * Stand-in for Tencent VasSonic (com.tencent.sonic.sdk): what the engine needs from the app. The
 * stand-in engine does no work, so it asks the app for nothing beyond its context.
 */
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
