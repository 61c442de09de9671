/*
 * Finds the device MAC address and checks server JSON replies for error markers. getMacAddress
 * chooses a source by Android version: before N it asks WifiInfo and falls back to
 * readMacFromSysFile, which runs a shell cat of wlan0's sysfs address and then reads eth0's sysfs
 * file; from N onward it scans the network interfaces and formats the raw bytes with formatMac. An
 * empty result from any path becomes the fixed unknown address, and the chosen value is logged
 * through DuiLogger at info level. isErrorResponse is independent of the MAC code.
 */
package com.quavador.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONObject;

public final class DeviceUtil {

    /**
     * Reads the wlan0 MAC address via "cat /sys/class/net/wlan0/address",
     * falling back to /sys/class/net/eth0/address.
     *
     * @return the string
     */
    private static String readMacFromSysFile() {
        // Stays empty if the process fails or prints nothing, which is what triggers the eth0
        // fallback below.
        String macSerial = "";
        String str = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // str starts as "" so the loop is entered; only the first non-null output line is
            // kept.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (Exception ex) {
        }
        if (TextUtils.isEmpty(macSerial)) {
            try {
                FileReader fstream = new FileReader("/sys/class/net/eth0/address");
                String sMacAddress = readAll(fstream);
                fstream.close();
                // Upper-cases and keeps the first 17 characters, the length of six colon-separated
                // hex pairs such as "AA:BB:CC:DD:EE:FF", which drops the trailing newline; a
                // shorter file makes substring throw, the exception is caught and the empty
                // macSerial is returned.
                return sMacAddress.toUpperCase().substring(0, 17);
            } catch (Exception em) {
                em.printStackTrace();
            }
        }

        // May be "" when both the shell read and the eth0 file fail.
        return macSerial;
    }

    /**
     * Gets mac address.
     *
     * @param context the context
     * @return the mac address
     */
    public static String getMacAddress(Context context) {
        String macAddress = null;
        // Treated as no usable address: a WifiInfo value equal to it triggers the sysfs fallback,
        // and it is also the final default.
        final String UNKNOWN_MAC_ADDRESS = "02:00:00:00:00:00";
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // Below API 24 the address comes from WifiInfo; at 24 and above it comes from the
        // interface enumeration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                if (!TextUtils.isEmpty(info.getMacAddress())) {
                    macAddress = info.getMacAddress().trim();
                }
            }
            if (TextUtils.isEmpty(macAddress) || UNKNOWN_MAC_ADDRESS.equals(macAddress)) {
                macAddress = readMacFromSysFile();
            }
        } else {
            macAddress = getMacFromInterfaces();
        }
        // getMacFromInterfaces can return "" or null, and the sysfs path can return "", so this
        // guarantees a non-empty result.
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = UNKNOWN_MAC_ADDRESS;
        }

        DuiLogger.info("DeviceUtil", "mac address: " + macAddress);
        return macAddress;
    }

    /**
     * Reads in 4096-char chunks until read returns -1; the reader is not closed here, the caller
     * closes it.
     */
    private static String readAll(final Reader pReader) throws Exception {
        final StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLen = 0;
        while ((readLen = pReader.read(buffer)) >= 0) {
            builder.append(buffer, 0, readLen);
        }
        return builder.toString();
    }

    /**
     * Example: bytes {0x00, 0x1A, 0xAB} give "00:1A:AB:" and the trailing colon is then removed to
     * "00:1A:AB"; for a Byte argument %02X formats negative values as unsigned, so 0xAB prints
     * "AB". Null or empty input returns null.
     */
    private static String formatMac(byte[] address) {
        StringBuilder res = null;
        if (address == null || address.length == 0) {
            return null;
        }
        res = new StringBuilder();
        for (byte b : address) {
            res.append(String.format("%02X:", b));
        }
        if (res.length() > 0) {
            res.deleteCharAt(res.length() - 1);
        }
        return res.toString();
    }

    /**
     * Returns "" when the interface list cannot be obtained and null when no interface matches.
     */
    private static String getMacFromInterfaces() {
        String macAddress = null;
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException em) {
            em.printStackTrace();
        }
        if (null == interfaces) {
            return "";
        }
        while (interfaces.hasMoreElements()) {
            NetworkInterface ni = interfaces.nextElement();

            try {

                // Stops at whichever of eth0 or wlan0 comes first in enumeration order; if that
                // interface has no hardware address, formatMac gives null and the loop still
                // stops.
                if (ni.getName().equals("eth0")) {
                    macAddress = formatMac(ni.getHardwareAddress());
                    break;
                } else if (ni.getName().equals("wlan0")) {
                    macAddress = formatMac(ni.getHardwareAddress());
                    break;
                }
            } catch (SocketException em) {
                em.printStackTrace();
            }
        }
        return macAddress;
    }

    /**
     * Is error response boolean.
     *
     * @param response the response
     * @return the boolean
     */
    public static boolean isErrorResponse(String response) {
        // Null or empty text is not treated as an error.
        if (TextUtils.isEmpty(response)) {
            return false;
        }

        // Lower-casing the whole text makes the key checks case-insensitive, so "ErrId" matches
        // "errid"; values are lower-cased too.
        response = response.toLowerCase(Locale.ENGLISH);
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject error = new JSONObject(response);
                // Top-level keys checked are "errid" and "error".
                if (error.has("errid") || error.has("error")) {
                    return true;
                }
                // A missing or non-object "result" yields null and counts as no error; inside it
                // the keys checked are "errid" and "errorid".
                JSONObject result = error.optJSONObject("result");
                if (result == null) {
                    return false;
                }
                if (result.has("errid") || result.has("errorid")) {
                    return true;
                }
                return false;
            }
        } catch (Exception em) {
            em.printStackTrace();
        }

        return false;
    }

}
