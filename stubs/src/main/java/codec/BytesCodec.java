package codec;

import android.util.Base64;

import java.io.IOException;

/**
 * Stand-in for the geetol SDK's byte codec (not served): standard Base64 without line breaks, the
 * encoding of the OSS settings the backend sends.
 */
public class BytesCodec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
