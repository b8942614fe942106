/*
 * Wraps one private preferences file with typed getters that fall back to empty string, 0 or false
 * when a key is missing, and setters that each write a single key.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's session values (keys in MySpKey). get never returns null, because callers call
 * length() and equals() on it.
 */
public class AppSharedPreferences {

    private static final String SP_NAME = "jxhd_student";
    private SharedPreferences sp;

    private AppSharedPreferences(Context context) {
        // The application context keeps the wrapper from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; all of them read the same named file, so nothing has to
     * be shared between instances.
     */
    public static AppSharedPreferences getInstance(Context context) {
        return new AppSharedPreferences(context);
    }

    public String get(String key) {
        String value = sp.getString(key, "");
        return value == null ? "" : value;
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void set(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get straight
        // after set already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void set(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void set(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
