/*
 * Singleton over the app's SharedPreferences: string values by key (the login token "Apptoken",
 * "wx_user_info", the consent flag "agree_ys"). MyApplication calls init once at start; a missing
 * key reads as "".
 */
package com.example.jhuishou.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SpManager {
    private static SpManager sInstance;
    private final SharedPreferences sp;

    private SpManager(Context context) {
        sp = context.getSharedPreferences("jhuishou", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new SpManager(context.getApplicationContext());
    }

    public static SpManager getInstance() {
        return sInstance;
    }

    public String get(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void delete(String key) {
        sp.edit().remove(key).apply();
    }
}
