/*
 * Stand-in for Aria 3.1/3.2 (com.arialyy.aria): register() attaches the caller's generated
 * X$$DownloadGroupListenerProxy, which then hears every download's progress and completion;
 * load(entity) prepares a download, load(url) a target to ask about the download of that url.
 */
package com.arialyy.aria.core.download;

import android.util.Log;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadReceiver {
    /** Registered objects and their proxies; only touched on the main thread. */
    private static final Map<Object, AbsSchedulerListener<DownloadGroupTask, DownloadEntity>> proxies = new LinkedHashMap<>();

    private final Object target;

    public DownloadReceiver(Object target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        if (proxies.containsKey(target)) {
            return;
        }
        try {
            Class<?> proxyClass = Class.forName(target.getClass().getName() + "$$DownloadGroupListenerProxy");
            AbsSchedulerListener<DownloadGroupTask, DownloadEntity> proxy =
                    (AbsSchedulerListener<DownloadGroupTask, DownloadEntity>) proxyClass.newInstance();
            proxy.setListener(target);
            proxies.put(target, proxy);
        } catch (Exception e) {
            Log.e("Aria", "no listener proxy for " + target.getClass().getName(), e);
        }
    }

    public DownloadTarget load(DownloadEntity entity) {
        return new DownloadTarget(entity);
    }

    /** A target for the download of url, to ask about it (see DownloadTarget.isDownloading). */
    public DownloadTarget load(String url) {
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(url);
        return new DownloadTarget(entity);
    }

    static List<AbsSchedulerListener<DownloadGroupTask, DownloadEntity>> listeners() {
        return new ArrayList<>(proxies.values());
    }
}
