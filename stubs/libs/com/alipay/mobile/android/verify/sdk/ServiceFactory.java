/*
 * Stand-in for the Alipay verify SDK's ServiceFactory (com.alipay.mobile.android.verify.sdk, not
 * served by any registry), written from the app's caller (AdvancedCertificationZfbSubmitActivity).
 * The face check itself is not rebuilt: startService opens the server-issued url with an HTTP GET
 * and reports the answer's resultStatus ("9000" done, "9001" submitted and waiting, other values
 * failed; "6001" when the url can't be reached or answers no status) on the main thread.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceFactory {

    /** Receives the outcome; the map holds "resultStatus". */
    public interface Callback {
        void onResult(Map<String, String> resultMap);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ServiceFactory() {
    }

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    /** The business code sent along with the request (fixed in this stand-in). */
    public String getBizCode(Context context) {
        return "FACE_VERIFY";
    }

    /** request: {bizCode, url, certifyId}; only url is used here. */
    public void startService(Activity activity, JSONObject request, Callback callback) {
        String url = request.getString("url");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String status = "6001"; // 网络失败或无结果
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
                String answer = JSON.parseObject(response.body().string()).getString("resultStatus");
                if (answer != null) {
                    status = answer;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", status);
            main.post(() -> callback.onResult(result));
        }).start();
    }
}
