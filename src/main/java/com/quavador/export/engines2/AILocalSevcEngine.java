/*
 * Relays AGC data and engine status to an AgcListener. Init and error events are re-posted to the
 * main thread through a Handler on the main Looper. AGC data is delivered synchronously on
 * whatever thread the engine calls from.
 */
package com.quavador.export.engines2;

import app.speech.callback.AgcListener;

import engine.AbstractRecognizeListener;

import android.os.Handler;
import android.os.Looper;

import com.quavador.AIError;

public class AILocalSevcEngine {
    final class SevcListenerForwarder extends AbstractRecognizeListener {
        private Handler handler;
        private AgcListener listener;

        private SevcListenerForwarder() {
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void onInit(final int status) {
            if (listener != null) {
                // The listener is checked again inside run because setListener may replace or
                // clear it between posting and execution on the main thread. status is final so
                // the Runnable can capture it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onInit(status);
                        }
                    }
                });
            }
        }

        @Override
        public final void onError(final AIError error) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }
                });
            }
        }

        @Override
        public final void onAgcDataReceived(byte[] data) {
            // This callback is not posted, so it can reach the listener off the main thread,
            // unlike init and error events.
            if (listener != null) {
                this.listener.onAgcDataReceived(data);
            }
        }

        public final void setListener(AgcListener l) {
            listener = l;
        }
    }


}
