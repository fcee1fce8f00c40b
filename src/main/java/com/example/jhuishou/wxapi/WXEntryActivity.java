/*
 * Handles the WeChat SDK's callbacks. The API object from MyApplication reads the intent that
 * opened the activity and calls back onReq or onResp. A successful authorization response starts a
 * background thread that trades its code for an access token and openid, fetches the user profile
 * and stores the raw JSON under "wx_user_info". The activity then finishes. Any other response
 * finishes at once. A failure during the exchange is only printed, so the stored value stays as it
 * was and the activity still finishes.
 */
package com.example.jhuishou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.jhuishou.MyApplication;
import com.example.jhuishou.tools.SpManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 微信回调：授权成功后用 code 换取 access_token 和用户信息，存为 "wx_user_info"
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent means a later getIntent returns the newest answer rather than the
        // one that first launched this single activity.
        setIntent(intent);
        MyApplication.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful SendAuth response goes on. A cancel, a denial or any other response
        // type just closes the screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            // The blocking HTTP calls must not run on the main thread. Finish is posted back to
            // the UI thread after getUserInfo returns, whether or not it succeeded.
            new Thread(() -> {
                getUserInfo(code);
                runOnUiThread(this::finish);
            }).start();
        } else {
            finish();
        }
    }

    /**
     * code -> access_token/openid -> 用户信息
     */
    private void getUserInfo(String code) {
        try {
            // 微信开放平台接口地址
            String wxHost = System.getProperty("jhuishou.wx.host", "https://api.weixin.qq.com/");
            OkHttpClient client = new OkHttpClient();
            // Each path is appended straight to the host from the system property or its default,
            // so an overriding host must end with a slash.
            String tokenUrl = wxHost + "sns/oauth2/access_token?appid=" + MyApplication.WX_APP_ID
                    + "&secret=" + MyApplication.WX_APP_SECRET
                    + "&code=" + code
                    + "&grant_type=authorization_code";
            // getString throws when the reply lacks access_token or openid, as an error reply
            // would. The catch swallows it, so nothing is stored.
            JSONObject token = new JSONObject(get(client, tokenUrl));
            String userUrl = wxHost + "sns/userinfo?access_token=" + token.getString("access_token")
                    + "&openid=" + token.getString("openid");
            String userInfo = get(client, userUrl);
            SpManager.getInstance().put("wx_user_info", userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String get(OkHttpClient client, String url) throws Exception {
        // try-with-resources closes the response after its body is read in full. A non-2xx status
        // is not an error here: its body is returned as is.
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
