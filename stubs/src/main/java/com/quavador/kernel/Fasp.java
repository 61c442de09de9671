// Stand-in for com.quavador.kernel.Fasp (not served): only the members this app calls.
package com.quavador.kernel;

/**
 * The native front-end signal-processing wrapper. Its library is not here: init fails (0) and
 * start reports an error (-1); the other calls do nothing.
 */
public class Fasp {

    public abstract static class data_chs1_callback {
        public abstract int run(int channel, byte[] data, int size);
    }

    public abstract static class data_chs2_callback {
        public abstract int run(int channel, byte[] data, int size);
    }

    public int init(String params) {
        return 0;
    }

    public boolean setCallback(data_chs1_callback chs1, data_chs2_callback chs2) {
        return false;
    }

    public int start() {
        return -1;
    }

    public void feed(byte[] data, int size) {
    }

    public void stop() {
    }

    public void set(String command) {
    }

    public int get(String key) {
        return -1;
    }

    public void destroy() {
    }
}
