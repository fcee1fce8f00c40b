/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any
 * registry): receives the granted and the denied permissions of one request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the system will not ask again (denied for good), only the settings page can grant. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
