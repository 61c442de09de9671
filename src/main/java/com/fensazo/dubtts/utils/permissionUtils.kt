/*
 * A thin EasyPermissions wrapper for one check-or-request step. The callback is answered at once:
 * onGranted when every permission is already held, otherwise onDenied right after the request is
 * fired, before the user has replied.
 */
package com.fensazo.dubtts.utils

import android.app.Activity
import android.content.Context
import pub.devrel.easypermissions.EasyPermissions

/**
 * Runs the callback's onGranted when every permission is held; otherwise asks for them (from an
 * Activity) and reports onDenied.
 */
class permissionUtils {

    fun requestPermissions(mContext: Context, permissions: Array<String>, callback: Callback) {
        if (EasyPermissions.hasPermissions(mContext, *permissions)) {
            callback.onGranted()
            return
        }
        if (mContext is Activity) {
            // The rationale is always the storage message, whatever is asked; the user's reply
            // goes to the Activity's onRequestPermissionsResult with REQUEST_CODE, not to the
            // callback.
            EasyPermissions.requestPermissions(mContext, "需要存储权限", REQUEST_CODE, *permissions)
        }
        // Also reached for a non-Activity context, where no request is shown at all.
        callback.onDenied()
    }

    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    companion object {
        const val REQUEST_CODE = 100
    }
}
