/*
 * Runs a message loop on the kernel's thread that drives a cloud text-to-speech engine. Message 1
 * creates and initializes the engine, 2 starts a synthesis request, 4 stops it, 3 clears the busy
 * flag, 8 forwards an error and 7 releases everything and ends the loop. Audio from the engine
 * goes straight to the PCM callback, while engine errors are posted back as message 8.
 */
package com.quavador.cloudtts;

import app.msgqueue.QueueMessage;

import com.quavador.AIError;
import com.quavador.common.DuiLogger;
import com.quavador.engine.CloudTtsEngine;
import com.quavador.engine.CloudTtsEngineListener;
import com.quavador.kernel.Utils;
import com.quavador.lite.BaseKernel;

import speech.params.CloudTtsParams;

public final class CloudTtsKernel extends BaseKernel {

    private String recordId;
    private CloudTtsParams request;

    private CloudTtsEngine engine;

    private PcmDataListener callback;
    private CloudTtsListener listener;
    /**
     * Set on start and cleared by messages 3 and 4; volatile makes each write visible to other
     * threads.
     */
    private volatile boolean busy = false;

    public CloudTtsKernel(PcmDataListener listener) {
        super("CloudTtsKernel", listener);
        this.callback = listener;
    }

    @Override
    public final void run() {
        super.run();
        QueueMessage msg;
        // An empty queue ends the thread without finishing; a release finishes it
        while ((msg = nextMessage()) != null) {
            if (msg.what == 1) {
                // init
                engine = new CloudTtsEngine();
                engine.init(getProfile().getConfig());
                listener = new CloudTtsListener();
                callback.onInit(0);
            } else if (msg.what == 2) {
                // start
                this.request = (CloudTtsParams) msg.obj;
                request.setProductId(config.getParams());
                request.setDeviceName(config.getDeviceName());
                // The same generated id is kept in recordId and sent as the request id.
                request.setRequestId(recordId = Utils.get_recordid());
                // The engine is null until message 1 has been handled, so a start must come after
                // init.
                engine.start(request, listener);
                busy = true;
            } else if (msg.what == 4) {
                if (busy) {
                    busy = false;
                }
                // Guarded because a stop may arrive before init or after release.
                if (null != engine) {
                    engine.stop();
                }
            } else if (msg.what == 3) {
                if (busy) {
                    busy = false;
                }
            } else if (msg.what == 8) {
                // error
                callback.onError((AIError) msg.obj);
            } else if (msg.what == 7) {
                // release
                DuiLogger.debug("CloudTtsKernel", "MSG_RELEASE");
                if (null != engine) {
                    engine.release();
                    engine = null;
                }
                if (null != listener) {
                    listener = null;
                }
                DuiLogger.debug("CloudTtsKernel", "MSG_RELEASE END");
                // Returning right after finish leaves any still-queued messages unprocessed.
                finish();
                return;
            }
        }
    }

    final class CloudTtsListener implements CloudTtsEngineListener {

        @Override
        public final void onAudio(byte[] audioData, int size) {
            if (callback != null) {
                // Audio bypasses the queue and reaches the callback on whatever thread the engine
                // calls from.
                callback.onPcmData(audioData, size);
            }
        }

        @Override
        public final void onError(AIError error) {
            QueueMessage msg = new QueueMessage(8, error);
            // Queuing the error makes callback.onError run on the loop thread, in order with other
            // messages.
            sendMessage(msg);
        }
    }
}
