/*
 * Relays errors, results and init status from the engine to an MdsEventListener set through
 * setListener. Every other callback keeps the behaviour inherited from AbstractRecognizeListener.
 */
package com.quavador.export.engines2;

import app.speech.callback.MdsEventListener;

import engine.AbstractRecognizeListener;

import com.quavador.AIError;
import com.quavador.AIResult;

public class AILocalMdsEngine {
    final class MdsListenerForwarder extends AbstractRecognizeListener {
        private MdsEventListener listener;

        private MdsListenerForwarder() {

        }

        @Override
        public final void onError(AIError e) {
            if (listener != null) {
                this.listener.onError(e);
            }
        }

        @Override
        public final void onResults(AIResult data) {
            if (listener != null) {
                this.listener.onResults(data);
            }
        }

        @Override
        public final void onInit(int status) {
            if (listener != null) {
                this.listener.onInit(status);
            }
        }

        /**
         * Passing null stops delivery, since each relay checks the field before calling it.
         */
        public final void setListener(MdsEventListener l) {
            listener = l;
        }
    }


}
