/*
 * Runs the fasp engine on a message loop that handles one numeric code at a time: 1 init, 2 start,
 * 9 audio, 3 or 4 stop, 19 set, 51 get, 8 error and 7 release. Init has to come before start,
 * because start calls the engine without a null check, and audio is fed only after a successful
 * start and before a stop. The engine hands processed audio back through two channel callbacks,
 * which copy it and forward it to the listener.
 */
package com.quavador.fasp;

import app.msgqueue.QueueMessage;

import speech.params.EngineParams;

import com.quavador.AIError;
import com.quavador.kernel.Fasp;
import com.quavador.lite.BaseKernel;

public final class FaspWorker extends BaseKernel {

    private volatile boolean stopped;

    private Fasp engine;

    private FaspListener listener;

    private Fasp.data_chs1_callback chs1Callback;

    private Fasp.data_chs2_callback chs2Callback;

    @Override
    public void run() {
        super.run();
        QueueMessage msg;
        while ((msg = nextMessage()) != null) {
            switch (msg.what) {

                case 1: { // init
                    engine = new Fasp();
                    EngineParams param = (EngineParams) msg.obj;
                    // Init counts as a success when the engine returns nonzero. The channel
                    // callbacks are registered only in that case, and the listener then gets 0 for
                    // success or -1 for failure.
                    boolean success = engine.init(param.toJson().toString()) != 0;
                    if (success) {
                        chs1Callback = new ChannelOneCallback();
                        chs2Callback = new ChannelTwoCallback();
                        success = engine.setCallback(chs1Callback, chs2Callback);
                    }
                    listener.onInit(success ? 0 : -1);
                }
                break;

                case 2: { // start
                    int ret = engine.start();
                    if (ret != 0) {
                        // A start failure is posted back to this loop as code 8, so the error
                        // reaches the listener through the error case.
                        sendMessage(new QueueMessage(8, new AIError(70902, "无法启动引擎!")));
                    } else {
                        stopped = false;
                    }
                }
                break;

                case 9: { // audio data
                    byte[] data = (byte[]) msg.obj;
                    // Data that arrives before init, before start or after a stop is discarded
                    // without notice.
                    if (engine != null && !stopped) {
                        engine.feed(data, data.length);
                    }
                }
                break;

                case 3: // stop
                case 4: // cancel
                    if (engine != null) {
                        engine.stop();
                    }
                    stopped = true;
                    break;

                case 19: // set
                    String command = (String) msg.obj;
                    if (engine != null) {
                        engine.set(command);
                    }
                    break;

                case 51: // get
                    String get = (String) msg.obj;
                    if (engine != null) {
                        // The result of a get is reported through onSetResult.
                        int ret = engine.get(get);
                        if(listener!=null){
                            listener.onSetResult(ret);
                        }
                    }
                    break;

                case 8: // error
                    AIError error = (AIError) msg.obj;
                    listener.onError(error);
                    break;

                case 7: // release
                    release();
                    chs1Callback = null;
                    chs2Callback = null;
                    stopped = true;
                    // The loop returns after release, so no later messages are processed.
                    finish();
                    return;
            }
        }
    }


    private void release() {
        if (engine != null) {
            engine.destroy();
        }
    }


    protected FaspWorker(FaspListener listener) {
        super(null, listener);
        this.listener = listener;
    }

    private final class ChannelOneCallback extends Fasp.data_chs1_callback {

        @Override
        public int run(int channel, byte[] audio, int dataLength) {
            // The engine's buffer is copied to exactly dataLength bytes before forwarding, so the
            // listener gets its own array sized to the valid data.
            byte[] data = new byte[dataLength];
            System.arraycopy(audio, 0, data, 0, dataLength);
            if (listener != null) {
                listener.onChannelOneData(channel, data);
            }
            return 0;
        }
    }

    private final class ChannelTwoCallback extends Fasp.data_chs2_callback {
        @Override
        public int run(int channel, byte[] audio, int dataLength) {
            byte[] data = new byte[dataLength];
            System.arraycopy(audio, 0, data, 0, dataLength);
            if (listener != null) {
                listener.onChannelTwoData(channel, data);
            }
            return 0;
        }
    }
}
