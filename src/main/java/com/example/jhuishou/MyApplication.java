/*
 * The manifest's application: sets up, once per process, the preferences behind SpManager, the
 * dialog library (it follows the current activity) and the WeChat API that TxActivity and the
 * login screen use through getApi().
 */
package com.example.jhuishou;

import android.app.Application;

import com.example.jhuishou.tools.SpManager;
import com.hss01248.dialog.StyledDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {
    //微信开放平台 AppID / AppSecret（占位值）
    public static final String WX_APP_ID = "wx5d1c9a3e7b2f4c60";
    public static final String WX_APP_SECRET = "5f0c2d9a7e1b4c8d9a3e6f1b2c7d8e90";

    private static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        SpManager.init(this);
        StyledDialog.init(this);
        regToWx();
    }

    //注册到微信
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static IWXAPI getApi() {
        return api;
    }
}
