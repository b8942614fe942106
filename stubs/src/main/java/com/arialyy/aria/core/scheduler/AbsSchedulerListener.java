/*
 * Stand-in for Aria 3.1/3.2 (com.arialyy.aria): the base of the listener proxies generated for the
 * @DownloadGroup methods of a class (X$$DownloadGroupListenerProxy).
 */
package com.arialyy.aria.core.scheduler;

public abstract class AbsSchedulerListener<TASK, ENTITY> {

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    /** Receives the registered object whose annotated methods get the events. */
    public abstract void setListener(Object listener);
}
