/*
 * Stand-in for StyledDialog (com.hss01248.dialog, not served by any registry), written from the
 * app's callers: init(context) starts following the activities, and the build methods return a
 * ConfigBean whose show() shows the dialog on the current activity (the latest one resumed).
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.List;

public class StyledDialog {
    // 存活的 Activity，最后一个为当前 Activity
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** Called once, from the Application. */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    private static Activity current() {
        return ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /** The caller's view in a dialog, placed by gravity. */
    public static ConfigBean buildCustom(View view, int gravity) {
        return new ConfigBean(current(), ConfigBean.TYPE_CUSTOM, null, null, view, gravity, null);
    }

    /** A loading indicator with a message; closed by dismissLoading. */
    public static ConfigBean buildLoading(String msg) {
        return new ConfigBean(current(), ConfigBean.TYPE_LOADING, null, msg, null, 0, null);
    }

    /** An alert with title, message and two buttons reported to the listener. */
    public static ConfigBean buildMdAlert(String title, String msg, MyDialogListener listener) {
        return new ConfigBean(current(), ConfigBean.TYPE_MD_ALERT, title, msg, null, 0, listener);
    }

    /** Closes the loading dialogs shown on this activity. */
    public static void dismissLoading(Activity activity) {
        ConfigBean.dismissLoading(activity);
    }
}
