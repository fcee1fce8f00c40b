/*
 * Stand-in for StyledDialog's MyDialogListener (com.hss01248.dialog, not served by any registry):
 * receives the presses of an alert's first and second buttons.
 */
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();
}
