// Stand-in for com.lansosdk.box.FileUtils2 (not served): only the members the box classes call.
package com.lansosdk.box;

import java.io.File;

final class FileUtils2 {

    static boolean fileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** A new file name for a converted WAV in the temporary directory. */
    static String newWavPath() {
        return new File(System.getProperty("java.io.tmpdir"), System.nanoTime() + ".wav").getPath();
    }

    static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
