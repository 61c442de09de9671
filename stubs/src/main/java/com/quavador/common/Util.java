// Stand-in for com.quavador.common.Util (not served): only the members this app calls.
package com.quavador.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Util {

    public static String newUTF8String(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        return digest("MD5", text);
    }

    /** Lower-case hex SHA-1 of the UTF-8 bytes. */
    public static String SHA1(String text) {
        return digest("SHA-1", text);
    }

    /** Where resources copied from the assets live. */
    public static String getResourceDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Copies an asset into getResourceDir; -1 when it can't. */
    public static int copyResource(Context context, String name) {
        File target = new File(getResourceDir(context), name);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
