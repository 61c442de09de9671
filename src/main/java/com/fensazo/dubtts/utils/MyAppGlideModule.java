package com.fensazo.dubtts.utils;

import glidemodule.BaseGlideModule;

/**
 * Empty subclass; all Glide setup comes from BaseGlideModule.
 */
public class MyAppGlideModule extends BaseGlideModule
{

}
