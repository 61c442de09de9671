/*
 * Stand-in for the LanSo editor SDK's LanSoEditor (not served): only the member this app calls.
 * The real SDK checks a licence key here; this stand-in makes no key and checks nothing.
 */
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {

    public static void initSDK(Context context, String key) {
    }
}
