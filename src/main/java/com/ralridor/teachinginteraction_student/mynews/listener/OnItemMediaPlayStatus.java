/*
 * Callback that reports a media play status as one boolean flag.
 */
package com.ralridor.teachinginteraction_student.mynews.listener;

public interface OnItemMediaPlayStatus {
    void mediaPlayStatus(boolean flag);
}
