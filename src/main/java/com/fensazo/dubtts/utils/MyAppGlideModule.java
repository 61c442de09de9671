package com.fensazo.dubtts.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass; all Glide setup comes from AppGlideModule.
 */
public class MyAppGlideModule extends AppGlideModule
{

}
