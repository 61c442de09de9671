/*
 * Abstract contract for an audio front-end engine: create a core from a config, set options, feed
 * raw audio, then reset, stop or destroy it. Results come back through registered callbacks, each
 * of which gets a signal, a byte array and a data size. The two nested callback classes provide
 * run methods that do nothing and return 0, plus byte buffers that callers can fill.
 */
package com.quavador.kernel;

public abstract class Fespx {
    public abstract long createCore(String config);

    public abstract int initWithConfig(String config);

    public abstract int reset();

    public abstract int stop();

    public abstract int destroy();

    public abstract int setOption(String option);

    public abstract int setWakeupCallback(wakeup_callback callback);

    public abstract int setDoaCallback(doa_callback callback);

    public abstract int setBeamformingCallback(beamforming_callback callback);

    public abstract int setVprintcutCallback(vprintcut_callback callback);

    public abstract int feedAudio(byte[] data, int size);

    public static class vprintcut_callback {
        /**
         * Allocated once at 3200 bytes in the static initializer, so all instances share it.
         */
        public static byte[] bufferData;
        public volatile byte[] bufferData_V2 = null;
        /**
         * Volatile so that an array reallocated inside the double-checked block is visible to
         * other threads.
         */
        public static volatile byte[] bufferData2;

        public vprintcut_callback() {
        }

        public int run(int signal, byte[] data, int datasize) {
            return 0;
        }

        public static byte[] getBufferData() {
            return bufferData;
        }

        // Shared buffer, reallocated only when the requested size changes.
        public static byte[] getBufferData(int datasize) {
            // Clamping a negative size to 0 keeps new byte[] from throwing, so -5 yields an empty
            // array.
            if (datasize < 0) {
                datasize = 0;
            }

            // The unlocked check skips locking when the length already matches. The recheck under
            // the lock stops two threads from both allocating when they ask for the same new size.
            if (bufferData2 == null || bufferData2.length != datasize) {
                synchronized(vprintcut_callback.class) {
                    if (bufferData2 == null || bufferData2.length != datasize) {
                        bufferData2 = new byte[datasize];
                    }
                }
            }

            return bufferData2;
        }

        /**
         * Per-instance version of the sized buffer that locks on this. A call with a different
         * size replaces the array that earlier callers received.
         */
        public byte[] getBufferData_v2(int datasize) {
            if (datasize < 0) {
                datasize = 0;
            }

            if (this.bufferData_V2 == null || this.bufferData_V2.length != datasize) {
                synchronized(this) {
                    if (this.bufferData_V2 == null || this.bufferData_V2.length != datasize) {
                        this.bufferData_V2 = new byte[datasize];
                    }
                }
            }

            return this.bufferData_V2;
        }

        static {
            bufferData = new byte[3200];
        }
    }

    public static class beamforming_callback {
        public static byte[] bufferData;

        public beamforming_callback() {
        }

        /**
         * The default ignores its input and returns 0, so a subclass must override it to act.
         */
        public int run(int signal, byte[] data, int datasize) {
            return 0;
        }

        public static byte[] getBufferData() {
            return bufferData;
        }

        static {
            bufferData = new byte[3200];
        }
    }

    public interface doa_callback {
        int run(int signal, byte[] data, int datasize);
    }

    public interface wakeup_callback {
        int run(int signal, byte[] data, int datasize);
    }
}
