// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry serves: only what this app calls.
package com.hjq.permissions;

import java.util.List;

/**
 * Results of a request. onGranted gets the granted permissions (all: every one asked for);
 * onDenied gets the refused ones (never: at least one was refused for good).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
