/*
 * Builds one OkHttpClient whose interceptor stamps each request with fixed client headers and the
 * saved user token, and builds the Retrofit Api on it with a Gson converter and an RxJava2
 * adapter. getInstance creates the single instance lazily; getApi compares MyInterface.URL with
 * the URL the current Api was built from.
 */
package com.ralridor.teachinginteraction_student.utils;

import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.gson.MyGsonConverterFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the Retrofit Api. Every request carries the headers of HttpRequest.getHeader (the Host
 * header is left to OkHttp). The Api is rebuilt when MyInterface.URL has changed since the last call.
 */
public class RetrofitUtils {

    private static RetrofitUtils instance;

    /**
     * Built once and kept when the Api is rebuilt, so a URL change keeps the same interceptor and
     * connection pool.
     */
    private final OkHttpClient client;
    private String baseUrl;
    private Api api;

    private RetrofitUtils() {
        client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read on every request, so logging in or out affects the next call
                // without rebuilding anything.
                String token = AppSharedPreferences.getInstance(MyApp.getContext()).get(MySpKey.SP_USER_TOKEN_KEY);
                // header replaces any value of the same name already on the request. An empty
                // token, which is what get returns when none is saved, marks the request as a
                // guest one.
                Request request = chain.request().newBuilder()
                        .header("clienttype", "2")
                        .header("apptype", "1")
                        .header("usertype", "1")
                        .header("clientversioncode", "1")
                        .header("jxhdapitoken", token)
                        .header("guest", token.length() <= 0 ? "true" : "false")
                        .build();
                return chain.proceed(request);
            }
        }).build();
    }

    /**
     * synchronized so two threads starting at once cannot build two clients.
     */
    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public synchronized Api getApi() {
        // A changed URL is picked up on the next getApi, while callers still holding the old Api
        // keep sending to the old URL.
        if (api == null || !MyInterface.URL.equals(baseUrl)) {
            baseUrl = MyInterface.URL;
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
