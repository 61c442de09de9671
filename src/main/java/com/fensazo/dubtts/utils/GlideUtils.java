/*
 * Hands back Glide.with(context), so callers can start image loads through one helper.
 */
package com.fensazo.dubtts.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideUtils {
    public static RequestManager
    getGlide(Context context) {
        return Glide.with(context);
    }
}
