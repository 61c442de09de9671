// Stand-in for com.quavador.common.WavFileWriter (not served): only the members this app calls.
package com.quavador.common;

import java.util.Arrays;

public final class WavFileWriter {

    /**
     * Returns the data after a 44-byte RIFF/WAVE header, or the data itself when it has none.
     */
    public static byte[] removeWaveHeader(byte[] data) {
        if (data != null && data.length >= 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F'
                && data[3] == 'F' && data[8] == 'W' && data[9] == 'A' && data[10] == 'V' && data[11] == 'E') {
            return Arrays.copyOfRange(data, 44, data.length);
        }
        return data;
    }
}
