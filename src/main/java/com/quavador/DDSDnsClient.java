/*
 * Loads the native duidns library during class initialisation and exposes a blocking native host
 * lookup; a failed load is only logged, so calling the native method later throws
 * UnsatisfiedLinkError.
 */
package com.quavador;

import com.quavador.common.DuiLogger;

public class DDSDnsClient {
	static {
        try {
            DuiLogger.debug("DDSDnsClient","before load duidns library");
            System.loadLibrary("duidns");
            DuiLogger.debug("DDSDnsClient","after load duidns library");
        } catch (UnsatisfiedLinkError e) {
        	e.printStackTrace();
        	DuiLogger.error("VoiceCorp Error","Please check useful libduidns.so, and put it in your libs dir!");
        }
    }

    /**
     * 本地DNS解析，该方法会阻塞
     */
    public static native String dds_get_host_by_name(final String domain, final int networkId, final int connectTimeoutMs, final String ddsBackupIp);
}
