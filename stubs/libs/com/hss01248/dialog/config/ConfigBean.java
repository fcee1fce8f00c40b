/*
 * Stand-in for StyledDialog's ConfigBean (com.hss01248.dialog, not served by any registry): the
 * settings of one dialog built by StyledDialog; the setters return the bean and show() shows the
 * dialog on the activity it was built for.
 */
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one dialog's settings and builds the dialog only when show() runs. Type 3 becomes an
 * AlertDialog whose message size, message colour and button sizes are applied after it is shown.
 * Any other type goes through the plain Dialog path, where type 1 shows the custom view and every
 * other value builds a spinner-and-text loading dialog. Loading dialogs stay in a static list
 * until they are dismissed, which is how the static dismissLoading finds the ones owned by a given
 * activity.
 */
public class ConfigBean {
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_MD_ALERT = 3;

    // 正在显示的 loading
    private static final List<Dialog> LOADINGS = new ArrayList<>();

    private final Activity activity;
    private final int type;
    private final String title;
    private final String msg;
    private final View customView;
    private final int gravity;
    private final MyDialogListener listener;

    private String[] btnTexts = {"确定", "取消"};
    private int msgSize;   // sp, 0 = 默认
    private int msgColor;  // 颜色资源 id, 0 = 默认
    private int btnSize;   // sp, 0 = 默认

    public ConfigBean(Activity activity, int type, String title, String msg, View customView,
                      int gravity, MyDialogListener listener) {
        this.activity = activity;
        this.type = type;
        this.title = title;
        this.msg = msg;
        this.customView = customView;
        this.gravity = gravity;
        this.listener = listener;
    }

    /** Texts of the first, second (and unused third) button; empty keeps the default. */
    public ConfigBean setBtnText(String... texts) {
        for (int i = 0; i < texts.length && i < btnTexts.length; i++) {
            if (texts[i] != null && !texts[i].isEmpty()) {
                btnTexts[i] = texts[i];
            }
        }
        return this;
    }

    public ConfigBean setMsgSize(int sp) {
        msgSize = sp;
        return this;
    }

    public ConfigBean setMsgColor(int colorRes) {
        msgColor = colorRes;
        return this;
    }

    public ConfigBean setBtnSize(int sp) {
        btnSize = sp;
        return this;
    }

    public Dialog show() {
        if (type == TYPE_MD_ALERT) {
            return showAlert();
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (type == TYPE_CUSTOM) {
            dialog.setContentView(customView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(gravity);
        } else {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    activity.getResources().getDisplayMetrics());
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.HORIZONTAL);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(msg);
            text.setPadding(pad, 0, 0, 0);
            box.addView(text);
            dialog.setContentView(box);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOwnerActivity(activity);
            LOADINGS.add(dialog);
            dialog.setOnDismissListener(d -> LOADINGS.remove(d));
        }
        dialog.show();
        return dialog;
    }

    private Dialog showAlert() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(btnTexts[0], (d, which) -> listener.onFirst())
                .setNegativeButton(btnTexts[1], (d, which) -> listener.onSecond())
                .show();
        TextView msgView = dialog.findViewById(android.R.id.message);
        if (msgSize > 0) {
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgSize);
        }
        if (msgColor != 0) {
            msgView.setTextColor(ContextCompat.getColor(activity, msgColor));
        }
        if (btnSize > 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, btnSize);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, btnSize);
        }
        return dialog;
    }

    /** Closes the loading dialogs shown on this activity (used by StyledDialog.dismissLoading). */
    public static void dismissLoading(Activity activity) {
        for (Dialog d : new ArrayList<>(LOADINGS)) {
            if (d.getOwnerActivity() == activity) {
                d.dismiss();
            }
        }
    }
}
