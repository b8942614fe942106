/*
 * Keeps the notification toggle and the status-bar notification config in the private
 * "nim_user_config" preferences file, separate from the account file. The config is stored as Gson
 * JSON text and rebuilt from that text on each read. Every get therefore returns a new instance,
 * and changes to that instance are not stored until setStatusConfig is called again.
 */
package com.ralridor.teachinginteraction_student.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.ralridor.teachinginteraction_student.base.MyApp;

/**
 * The user's chat notification settings.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";

    public static boolean getNotificationToggle() {
        // Defaults to true when nothing is stored under the key.
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * null until a config has been saved.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_CONFIG, null);
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // The whole config is serialized with Gson. A null config is stored as the text "null",
        // which getStatusConfig turns back into null.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_CONFIG, new Gson().toJson(config)).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return MyApp.getContext().getSharedPreferences("nim_user_config", Context.MODE_PRIVATE);
    }
}
