/*
 * Throttles clicks: each call wraps the view in a ClickObservable and runs the action only for the
 * first click in every window of the given seconds, one by default. With one second, clicks at 0
 * ms, 300 ms and 1200 ms run the action at 0 and 1200.
 */
package com.example.jhuishou.tools;

import android.view.View;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class DoubleClickHelper {
    private DoubleClickHelper() {
    }

    private final static int windowDuration = 1;

    public static void click(View view, Runnable runnable) {
        click(view, runnable, windowDuration);
    }

    public static void click(View view, Runnable runnable, int seconds) {
        if (view == null || runnable == null)
            return;
        // A null view or action makes the call a no-op; calling again on the same view replaces
        // its earlier click listener.
        Observable.create(new ClickObservable(view))
                .throttleFirst(seconds, TimeUnit.SECONDS)
                .subscribe(o -> runnable.run());
    }

    public static void click(View view, View.OnClickListener listener) {
        click(view, listener, windowDuration);
    }

    public static void click(View view, View.OnClickListener listener, int seconds) {
        if (view == null || listener == null) {
            return;
        }
        Observable.create(new ClickObservable(view))
                .throttleFirst(seconds, TimeUnit.SECONDS)
                .subscribe(o -> listener.onClick(view));
    }
}
