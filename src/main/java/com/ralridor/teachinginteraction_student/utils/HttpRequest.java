/*
 * Wraps OkHttpUtils request builders so each GET, POST and multipart upload sends the header map
 * from getHeader, and reads an installed package's version. Requests run through execute, so
 * results arrive in the given StringCallback, not as return values.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private static final OkHttpClient mOkHttpClient = new OkHttpClient();

    public static void okHttpGet(Context context, String url, Map<String, String> params, StringCallback callback) {
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).headers(getHeader(context)).params(params).build().execute(callback);
    }

    /**
     * Same as the GET above, but sends no query params.
     */
    public static void okHttpGet(Context context, String url, StringCallback callback) {
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).headers(getHeader(context)).build().execute(callback);
    }

    public static void okHttpPost(Context context, String url, Map<String, String> params, StringCallback callback) {
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).headers(getHeader(context)).params(params).build().execute(callback);
    }

    /**
     * Multipart POST: the file goes under the form field keyName, with fileName as its reported
     * name, next to the plain params.
     */
    public static void okHttpPostFile(Context context, String keyName, String fileName, File file, String url, Map<String, String> params, StringCallback callback) {
        com.zhy.http.okhttp.OkHttpUtils.post().addFile(keyName, fileName, file).url(url).params(params).headers(getHeader(context)).build().execute(callback);
    }


    /**
     * Queries a fixed package name, not the context's own package, and returns -1 if that package
     * is not installed.
     */
    public static int getVerCode(Context context) {
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    "com.ralridor.jxhd.student", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    "com.ralridor.jxhd.student", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * The map is built fresh for each request, so a token saved after login is used by the next
     * call. clientversioncode is the fixed string "1", not the value from getVerCode.
     */
    public static Map<String, String> getHeader(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Host", MyInterface.URL_HOST);
        headers.put("clienttype", "2");
        headers.put("apptype", "1");
        headers.put("usertype", "1");
        headers.put("clientversioncode", "1");
        headers.put("jxhdapitoken", AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY));
        // guest is "true" when the stored token has length zero and "false" once any token is
        // saved.
        headers.put("guest", AppSharedPreferences.getInstance(MyApp.getContext()).get(MySpKey.SP_USER_TOKEN_KEY).length() <= 0 ? "true" : "false");

        return headers;
    }
}
