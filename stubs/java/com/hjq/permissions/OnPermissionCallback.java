package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback: the answer to a request.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param allGranted  true when every requested permission is granted
     */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the permissions that are still denied
     * @param doNotAskAgain true when the system will not show its dialog for them again
     */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
