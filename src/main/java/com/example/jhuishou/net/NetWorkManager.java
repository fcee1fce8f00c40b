/*
 * Builds and caches one Retrofit Request service, keyed on its base URL. getRequest reads the host
 * from a system property, rebuilds the OkHttp client and Retrofit only when that host differs from
 * the cached one, and sends callbacks to the main thread. getRequestBody turns a string map into a
 * JSON request body for those calls.
 */
package com.example.jhuishou.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.jhuishou.tools.SpManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit 生成的 Request，每个请求带上登录 token（Apptoken）；非 2xx 的回复走 onFailure。
 */
public class NetWorkManager {
    /**
     * Created on first call. It has no fields of its own, since request and host are static.
     */
    private static NetWorkManager instance;
    /**
     * request and host belong together: host records the base URL that request was built with, so
     * a change of jhuishou.host is detected.
     */
    private static Request request;
    private static String host;

    public static NetWorkManager getInstance() {
        if (instance == null) {
            instance = new NetWorkManager();
        }
        return instance;
    }

    /**
     * 服务器地址取系统属性 jhuishou.host（没有则用 Request.HOST），地址变了就重建。
     */
    public static synchronized Request getRequest() {
        String baseUrl = System.getProperty("jhuishou.host", Request.HOST);
        // Example: the first call, with no property set, builds against Request.HOST. Setting
        // jhuishou.host later makes baseUrl differ from host, so a new client and service replace
        // the old ones.
        if (request == null || !baseUrl.equals(host)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // The token is read on every request, not when the client is built, so a login or
                // logout takes effect without a rebuild.
                String token = SpManager.getInstance().get("Apptoken");
                okhttp3.Request.Builder builder = chain.request().newBuilder();
                if (!TextUtils.isEmpty(token)) {
                    builder.header("Apptoken", token);
                }
                okhttp3.Response response = chain.proceed(builder.build());
                // 非 2xx 的回复没有可解析的 body，按请求失败交给 onFailure
                if (!response.isSuccessful()) {
                    // Closing releases the connection before throwing, since this response is
                    // never handed back.
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                return response;
            }).build();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            request = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(mainHandler::post)//回调在主线程
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Request.class);
            // host is set only after the service is built, so if building throws, for example on a
            // malformed URL, the next call tries again.
            host = baseUrl;
        }
        return request;
    }

    public RequestBody getRequestBody(HashMap<String, String> map) {
        // Gson writes the map as a flat JSON object of string values, e.g. {"a":"1"}. A new Gson
        // is created on each call.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
