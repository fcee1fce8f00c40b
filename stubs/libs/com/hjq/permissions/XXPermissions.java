/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served by any registry), written from the
 * app's callers: with(activity).permission(p).request(callback) checks the runtime permissions,
 * asks the system for the missing ones through the activity's ActivityResultRegistry and reports
 * to the callback; startPermissionActivity opens the app's system settings page.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static int sRequestSeq;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        boolean allGranted = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        // 已全部授予：立即回调
        if (allGranted) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // 向系统申请，结果经 ComponentActivity.onRequestPermissionsResult 回到 registry
        final List<ActivityResultLauncher<String[]>> holder = new ArrayList<>(1);
        // This cast needs a ComponentActivity and throws ClassCastException for any other
        // Activity, while the library accepts any Activity.
        holder.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + (sRequestSeq++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    holder.get(0).unregister();
                    report(result, callback);
                }));
        holder.get(0).launch(permissions.toArray(new String[0]));
    }

    private void report(Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (Boolean.TRUE.equals(result.get(p))) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permissions argument is ignored here and the app details page always opens, whereas
        // the library picks a settings page to suit the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
