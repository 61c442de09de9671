package com.fensazo.dubtts.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    public static GlideRequestManager
    getGlide(Context context) {
        // The cast throws ClassCastException unless Glide.with returns a GlideRequestManager here.
        return (GlideRequestManager) Glide.with(context);
    }
}
