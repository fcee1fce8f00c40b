/*
 * Methods callable from page JavaScript, which AgentWebActivity registers as "Android". The page
 * can close the hosting activity, and it can save or read a single string kept under the key "js"
 * through ConfigManager. The msg parameters are not used.
 */
package com.example.jhuishou.kf;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class JSAndroid {
    private Activity activity;
    private ConfigManager configManager;

    public JSAndroid(Activity activity) {
        this.activity = activity;
    }

    //关闭当前客服页
    @JavascriptInterface
    public void openAndroid(String msg) {
        activity.finish();
    }
    //数据复制
    @JavascriptInterface
    public void writeData(String s){
        configManager = ConfigManager.getInstance(activity);
        configManager.setString("js",s);
    }
    //数据获取
    @JavascriptInterface
    public String giveInformation(String msg){
        configManager = ConfigManager.getInstance(activity);
        return configManager.getString("js");
    }
}
