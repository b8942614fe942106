/*
 * On every broadcast it receives, whatever the action, checks connectivity and shows a no-network
 * toast only when the device is offline.
 */
package com.ralridor.teachinginteraction_student.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.HttpUtils;

public class NetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(!HttpUtils.isNetworkConnected(context)){
            AndroidUtils.Toast(context, "当前无网络，请检查自己的网络状态!");
        }
    }
}
