// Stand-in for com.lansosdk.box.AudioGain (not served): only the members the box classes call.
package com.lansosdk.box;

/** The LanSo native gain and mix kernels. The library is not here: the output is left as it is. */
final class AudioGain {

    static void mix(int channels, byte[] a, byte[] b, float volumeA, float volumeB, byte[] out) {
    }

    static void applyVolume(int channels, byte[] in, float volume, byte[] out) {
    }
}
