/*
 * Handles the result of the camera permission request made by CardValueManager: with every
 * permission granted it starts the QR scan for the captured type, otherwise it only informs the
 * user.
 */
package com.example.jhuishou.tools;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.List;

class CardValueManager$1 implements OnPermissionCallback {
    final CardValueManager outer;
    final String    type;

    CardValueManager$1(CardValueManager manager, String type) {
        this.outer = manager;
        this.type = type;
    }

    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant counts as failure.
        if (all) {
            this.outer.startQrListener.startQr(this.type);
        } else {
            ToastUtils.showToast(this.outer.activity, "没有相机权限无法扫一扫哦~");
        }

    }

    public void onDenied(List<String> permissions, boolean never) {
        // After a permanent denial the system prompt can't appear again, so the permission
        // settings page is opened instead.
        if (never) {
            ToastUtils.showToast(this.outer.activity, "被永久拒绝授权,请手动授予相机权限");
            XXPermissions.startPermissionActivity(this.outer.activity, permissions);
        } else {
            ToastUtils.showToast(this.outer.activity, "获取相机权限失败");
        }

    }
}
