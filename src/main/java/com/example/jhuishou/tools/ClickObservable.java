/*
 * Turns a view's clicks into an RxJava Observable: the constructor installs the click listener,
 * and subscribe stores the emitter that clicks are pushed to.
 */
package com.example.jhuishou.tools;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ClickObservable implements ObservableOnSubscribe {

    private ObservableEmitter mEmitter;

    public ClickObservable(View view) {
        view.setOnClickListener(v -> {
            // Clicks before any subscription are dropped; a later subscription replaces the stored
            // emitter.
            if (mEmitter != null) {
                mEmitter.onNext(v);
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        mEmitter = emitter;
    }
}
