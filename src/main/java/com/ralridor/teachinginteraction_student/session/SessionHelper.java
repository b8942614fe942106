package com.ralridor.teachinginteraction_student.session;

import android.content.Context;

import com.ralridor.teachinginteraction_student.utils.AndroidUtils;

/**
 * Entry to one-to-one chat. The chat service (NetEase IM UI kit) is not part of this build, so
 * the user is told it is unavailable.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        AndroidUtils.Toast(context, "聊天功能暂不可用");
    }
}
