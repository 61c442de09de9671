/*
 * Requests storage read and write permissions under premissionCode and gives PermissionUtils a
 * callback that opens the Matisse picker. The picker allows all media types, numbers selections,
 * caps them at maxCount and shows four columns. It uses PickerEngine for thumbnails and returns
 * its result under pickCode.
 */
package com.fensazo.dubtts.feed;

import android.Manifest;
import android.app.Activity;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import picker.PickerEngine;

public class PhotoPicker {

    public static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void getPhoto(final Activity context, final int maxCount, int premissionCode, final int pickCode){
        PermissionUtils.requestPermission(context, PERMISSIONS,premissionCode, () ->
                Matisse.from(context)
                        .choose(MimeType.ofAll())
                        .countable(true)
                        .maxSelectable(maxCount)
                        .spanCount(4)
                        .imageEngine(new PickerEngine())
                        .forResult(pickCode));
    }
}
