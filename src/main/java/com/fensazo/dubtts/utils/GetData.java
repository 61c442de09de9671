/*
 * Holds the Context that the GetData$1 and GetData$3 handlers read for their toasts.
 */
package com.fensazo.dubtts.utils;

import android.content.Context;

public class GetData {
    Context context;
}
