/*
 * Stand-in for Matisse's CaptureStrategy (not served): where camera captures would be stored.
 * The app turns capture off, so the stand-in only keeps the settings.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
