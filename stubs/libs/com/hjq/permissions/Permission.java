/*
 * Stand-in for XXPermissions' Permission (com.hjq.permissions, not served by any registry):
 * only the permission name the app uses.
 */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }
}
