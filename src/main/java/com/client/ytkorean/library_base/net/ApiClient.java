/*
 * Lazily builds one shared OkHttp client and caches one Retrofit per base URL, each using Gson
 * conversion and RxJava2 call adapters. getRetrofit always goes through getOkHttpClient, so every
 * service built here shares the same timeouts and token interceptor. Both methods are synchronized
 * on the class, so concurrent first calls still create a single instance.
 */
package com.client.ytkorean.library_base.net;

import android.text.TextUtils;

import com.client.ytkorean.library_base.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instances, one per base URL, sharing one OkHttp client that sends the signed-in
 * user's token as the "token" header.
 */
public class ApiClient {

    public static final Map<String, Retrofit> retrofits = new HashMap<>();
    public static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read on each request, not when the client is built, so a
                        // later sign-in or sign-out applies to the next call without rebuilding. A
                        // "token" header the caller already set wins, and a null or empty token
                        // adds nothing.
                        Request request = chain.request();
                        String token = BaseApplication.token;
                        if (!TextUtils.isEmpty(token) && request.header("token") == null) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return okHttpClient;
    }

    public static synchronized Retrofit getRetrofit(String baseUrl) {
        // The first caller for a URL builds and caches it; if Retrofit rejects the URL, the
        // builder throws and nothing is cached.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
