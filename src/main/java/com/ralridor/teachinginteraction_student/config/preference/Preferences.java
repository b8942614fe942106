/*
 * Stores the chat account and token as strings in the private "nim_user" preferences file, reached
 * through the app-wide context. Each write uses apply, so the change takes effect in memory at
 * once and is written to disk asynchronously. clearData wipes the whole file, account and token
 * together.
 */
package com.ralridor.teachinginteraction_student.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralridor.teachinginteraction_student.base.MyApp;

/**
 * The chat (NIM) account and token of the signed-in user.
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static String getUserAccount() {
        // Returns an empty string, not null, when no account has been saved.
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, "");
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static void clearData() {
        getSharedPreferences().edit().clear().apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return MyApp.getContext().getSharedPreferences("nim_user", Context.MODE_PRIVATE);
    }
}
