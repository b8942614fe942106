package com.ralridor.teachinginteraction_student.session;

import android.content.Context;

import com.ralridor.teachinginteraction_student.utils.AndroidUtils;

/**
 * Entry to one-to-one chat. The chat itself is the NetEase IM service (a sign-in and chat service
 * with its UI kit), which is not part of this build, so this only shows that a chat with that
 * account (the member's userUuid) was asked for.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        AndroidUtils.Toast(context, "发起聊天：" + account);
    }
}
