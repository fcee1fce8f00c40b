/*
 * Keeps string values in the app's default SharedPreferences through one lazily created,
 * process-wide instance. Only the application context is kept, so the static field does not hold
 * on to the Activity it was given. setString commits synchronously and returns whether the write
 * succeeded; getString returns "" for a missing key.
 */
package com.example.jhuishou.kf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConfigManager {
    private static Context mContext;
    private static ConfigManager configManger;

    public static ConfigManager getInstance(Context context) {
        // The null check is not synchronized, so two threads calling at the same moment could each
        // create an instance.
        if (configManger == null)
            configManger = new ConfigManager(context);
        return configManger;
    }

    private ConfigManager(Context context) {
        mContext = context.getApplicationContext();
    }
        //获取sharedPreferences实例
    private SharedPreferences getMySharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }
    //保存
    public boolean setString(String key,String value){
        return getMySharedPreferences().edit().putString(key,value).commit();
    }

    //获取
    public String getString(String key){
        return getMySharedPreferences().getString(key,"");
    }
}
