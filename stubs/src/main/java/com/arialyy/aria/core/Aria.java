/*
 * Stand-in for Aria 3.1/3.2 (com.arialyy.aria): the entry point for downloads.
 */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {

    private Aria() {
    }

    /** obj is the caller: the object to register for task events, or any context to load with. */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
