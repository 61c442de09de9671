/*
 * Drives cloud text-to-speech through a CloudTtsCore and relays its callbacks to a caller's
 * TtsEventListener. Callers get an instance from create and call init, which registers the inner
 * forwarder with the core and configures the shared cloud cache. They then call synthesize or
 * synthesizeWithPlayback, each of which copies an intent into one reused CloudTtsParams object and
 * starts the core. Every relayed callback reads the text of the latest request from a shared
 * field, and release detaches the caller's listener so later core events are dropped.
 */
package com.quavador.export.engines2;

import app.speech.callback.TtsEventListener;

import engine.config.DefaultConfig;

import speech.params.CloudTtsParams;

import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.cloudtts.CloudTtsCore;
import com.quavador.cloudtts.SynthListener;
import com.quavador.cloudtts.TtsCache;
import com.quavador.common.DuiLogger;
import com.quavador.export.config.AICloudTTSConfig;
import com.quavador.export.intent.AICloudTTSIntent;
import com.quavador.recorder.RecordListener;

import java.io.File;

public class AICloudTTSEngine {
    /**
     * Adapter handed to the core in init. Each relaying callback checks listener first, so events
     * that arrive before init has set it, or after release has cleared it, are ignored. The
     * recorder and volume callbacks have empty bodies and are never relayed.
     */
    final class CloudTtsForwarder implements RecordListener, SynthListener {
        TtsEventListener listener = null;

        public CloudTtsForwarder() {}

        @Override
        public final void onRecordEnd() {

        }

        @Override
        public final void onRecordedLength(long length) {

        }

        @Override
        public final void onStart() {
            if (listener != null) {
                // utteranceText is read from the outer engine when the callback fires, so if a new
                // synthesis starts before an earlier one's callbacks arrive, those callbacks
                // report the newer text.
                this.listener.onReady(utteranceText);
            }
        }

        @Override
        public final void onBufferProgress(int progress) {
            if (listener != null) {
                this.listener.onInit(progress);
            }
        }

        @Override
        public final void onSpeechProgress(int startOffset, int endOffset, boolean isLast) {
            if (listener != null) {
                this.listener.onProgress(startOffset, endOffset, isLast);
            }
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null) {
                this.listener.onError(utteranceText, error);
            }
        }

        @Override
        public final void onData(byte[] data) {
            if (listener != null) {
                this.listener.onSynthesizeDataArrived(utteranceText, data);
            }
        }

        @Override
        public final void onComplete() {
            if (listener != null) {
                this.listener.onCompletion(utteranceText);
            }
        }

        @Override
        public final void onVolumeChanged(int speed, int micLevel, boolean isSpeech) {

        }

        @Override
        public final void onCancel() {
            if (listener != null) {
                this.listener.onSynthesizeStart(utteranceText);
            }
        }

        @Override
        public final void onReady() {
            if (listener != null) {
                this.listener.onSynthesizeFinish(utteranceText);
            }
        }
    }

    private CloudTtsCore engineCore;
    /**
     * One parameter object is reused for every request, and applyIntent overwrites its fields each
     * time rather than starting from a fresh object, so nothing is reset between calls.
     */
    private CloudTtsParams intentParams;
    private DefaultConfig options;
    private CloudTtsForwarder listener;

    /**
     * These defaults stay in force when init receives a null config: the cache is on and there is
     * no cache directory.
     */
    private boolean useCache = true;
    private String cachePath = null;
    private String utteranceText;

    private AICloudTTSEngine() {
        engineCore = new CloudTtsCore();
        intentParams = new CloudTtsParams();
        options = new DefaultConfig();
        listener = new CloudTtsForwarder();
    }

    /**
     * A null intent only logs and returns, so intentParams keeps whatever the previous request
     * set, and the request goes out with those older values.
     */
    private void applyIntent(AICloudTTSIntent intent) {
        if(intent == null) {
            DuiLogger.error("AICloudTTSEngine", "AICloudTTSIntent is null");
            return;
        }

        DuiLogger.error("AICloudTTSEngine", "AICloudTTSIntent " + intent);

        intentParams.setAudioType(intent.getAudioType());
        intentParams.setCacheDir(intent.getSaveAudioPath());
        intentParams.setMp3Quality(intent.getMp3Quality());
        intentParams.setServer(intent.getServer());
        intentParams.setSpeaker(intent.getSpeaker());
        intentParams.setSpeed(intent.getSpeed());
        intentParams.setStreamType(intent.getStreamType());
        intentParams.setAudioAttributesUsage(intent.getAudioAttributesUsage());
        intentParams.setAudioAttributesContentType(intent.getAudioAttributesContentType());
        intentParams.setTextType(intent.getTextType());
        intentParams.setVolume(intent.getVolume());
        intentParams.setEnableRealTimeFeedback(intent.isRealBack());
    }

    public static AICloudTTSEngine create() {
        return new AICloudTTSEngine();
    }

    /**
     * Synchronized with init so the caller's listener is not attached and detached at the same
     * moment. Clearing the forwarder's listener turns every later core callback into a no-op.
     */
    public synchronized void release() {
        if (engineCore != null) {
            engineCore.release();
        }
        if (listener != null) {
            listener.listener = null;
        }
    }

    /**
     * The intent is applied first and the fixed fields are set afterwards, so the fixed values
     * always override anything the intent carried. This path sets enabled to true and the
     * per-request cache to false.
     */
    public void synthesize(AICloudTTSIntent intent, String loadFile, String text) {
        applyIntent(intent);
        this.utteranceText = text;

        intentParams.setFileSuffix(text);
        intentParams.setRefText(loadFile);
        intentParams.setEnabled(true);
        intentParams.setUseCache(false);
        intentParams.setType("cloud");
        intentParams.setUserId("1001");
        intentParams.setSdkName("DUI-lite-android-sdk-2.9.3");

        engineCore.start(intentParams);
    }

    /**
     * The caller's listener is stored on the forwarder before engineCore.init, so any callback the
     * core makes during init can already be relayed. A null config only logs and keeps the field
     * defaults.
     */
    public synchronized void init(AICloudTTSConfig config, TtsEventListener impl) {
        if(config == null) {
            DuiLogger.error("AICloudTTSEngine", "AICloudTTSConfig is null");
        } else {
            DuiLogger.error("AICloudTTSEngine", "AICloudTTSConfig " + config);

            useCache = config.isUseCache();
            cachePath = config.getCachePath();
        }

        listener.listener = impl;

        engineCore.init(listener, options, "CloudTts");
        // An empty or null cachePath becomes a null directory. For example, a config with useCache
        // true and cachePath "" leads to configure(true, null).
        TtsCache.getCloudCache().configure(useCache, TextUtils.isEmpty(cachePath) ? null : new File(cachePath));
    }

    public void stop() {
        engineCore.stop();
    }

    /**
     * Follows the same sequence as synthesize, but with enabled set to false and the per-request
     * cache set to true.
     */
    public void synthesizeWithPlayback(AICloudTTSIntent intent, String loadFile, String text) {
        applyIntent(intent);
        this.utteranceText = text;

        intentParams.setFileSuffix(text);
        intentParams.setRefText(loadFile);
        intentParams.setEnabled(false);
        intentParams.setUseCache(true);
        intentParams.setType("cloud");
        intentParams.setUserId("1001");
        intentParams.setSdkName("DUI-lite-android-sdk-2.9.3");

        engineCore.start(intentParams);
    }

}
