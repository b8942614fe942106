package com.ralridor.teachinginteraction_student.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;

import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.config.preference.Preferences;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class AndroidUtils {

    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void gotoActivity(Context context, Class<?> cls, boolean anim) {
        gotoActivity(context, cls, anim, null);
    }

    /**
     * Starts cls with the bundle as extra "bundle". The caller is not finished: callers that
     * leave call finish() themselves. The flag is kept as callers pass it; no animation is set.
     */
    public static void gotoActivity(Context context, Class<?> cls, boolean anim, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        start(context, intent);
    }

    /**
     * Opens the login screen; bookId (0 for none) is sent with the SMS login.
     */
    public static void needLogin(Context context, long bookId) {
        Intent intent = new Intent(context, LoginActivityNew.class);
        intent.putExtra("bookId", bookId);
        start(context, intent);
    }

    /**
     * The server ended the session: the stored login is dropped, the open screens closed, and
     * the login screen opened.
     */
    public static void kickOut(Context context) {
        AppSharedPreferences sp = AppSharedPreferences.getInstance(context);
        sp.set(MySpKey.SP_USER_TOKEN_KEY, "");
        sp.set(MySpKey.SP_USER_XUEDUAN_KEY, 0);
        sp.set(MySpKey.SP_USER_HEAD_KEY, "");
        sp.set(MySpKey.SP_USER_NAME_KEY, "");
        sp.set(MySpKey.SP_USER_GRADE_KEY, "0");
        sp.set(MySpKey.SP_USER_GRADE_NAME_KEY, "");
        Preferences.clearData();
        ActivityCollector.finishAllActivity();
        Intent intent = new Intent(context, LoginActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void addActivity(Activity activity) {
        ActivityCollector.addActivity(activity);
    }

    public static String response(ResponseBody body) {
        try {
            return body.string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Keeps emoji out of comment boxes.
     */
    public static InputFilter[] emojiFilters = new InputFilter[]{new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return EMOJI.matcher(source).find() ? "" : null;
        }
    }};

    /**
     * Decodes a camera photo scaled down to about 480 x 800.
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        while (options.outHeight / (inSampleSize * 2) >= 800 || options.outWidth / (inSampleSize * 2) >= 480) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
