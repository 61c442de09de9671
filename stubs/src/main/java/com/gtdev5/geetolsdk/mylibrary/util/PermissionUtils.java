package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the geetol SDK's PermissionUtils (not served): only the members this app calls.
 */
public class PermissionUtils {

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Runs granted at once when every permission is held; otherwise asks for them.
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode, Runnable granted) {
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                requestPermission(activity, permissions, requestCode);
                return;
            }
        }
        granted.run();
    }

    /**
     * Sorts the permissions after a request: all held, some refused (may be asked again), or some
     * refused for good ("don't ask again", no rationale to show).
     */
    public static void checkPermissionResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> refused = new ArrayList<>();
        List<String> refusedForGood = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                if (context instanceof Activity
                        && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    refused.add(permission);
                } else {
                    refusedForGood.add(permission);
                }
            }
        }
        if (!refusedForGood.isEmpty()) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(refusedForGood.toArray(new String[0]));
        } else if (!refused.isEmpty()) {
            callBack.onUserHasAlreadyTurnedDown(refused.toArray(new String[0]));
        } else {
            callBack.onHasPermission();
        }
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
