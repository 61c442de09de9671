// Stand-in for com.quavador.cloudtts.CloudTtsCore (not served): only the members this app calls.
package com.quavador.cloudtts;

import android.media.MediaPlayer;

import app.msgqueue.QueueMessage;

import com.quavador.AIError;

import engine.config.DefaultConfig;

import java.util.Arrays;

import speech.params.CloudTtsParams;

/**
 * Drives a CloudTtsKernel for AICloudTTSEngine and reports to its SynthListener in the meaning
 * AICloudTTSEngine's forwarder gives each call: onBufferProgress = engine ready (onInit),
 * onCancel = synthesis started, onData = audio, onReady = synthesis finished, onStart = playback
 * started, onComplete = playback finished, onError. Params that are not enabled are played
 * (synthesizeWithPlayback) from the file they name once synthesized.
 */
public final class CloudTtsCore implements PcmDataListener {

    private SynthListener listener;
    private CloudTtsKernel kernel;
    private CloudTtsParams params;
    private MediaPlayer player;

    public void init(SynthListener listener, DefaultConfig config, String tag) {
        this.listener = listener;
        kernel = new CloudTtsKernel(this);
        kernel.start();
        kernel.sendMessage(new QueueMessage(1, config));
    }

    public void start(CloudTtsParams params) {
        stopPlayer();
        this.params = params;
        listener.onCancel();
        kernel.sendMessage(new QueueMessage(2, params));
    }

    public void stop() {
        stopPlayer();
        if (kernel != null) kernel.sendMessage(new QueueMessage(4, null));
    }

    public void release() {
        stopPlayer();
        if (kernel != null) kernel.sendMessage(new QueueMessage(7, null));
    }

    @Override
    public void onInit(int status) {
        listener.onBufferProgress(status);
    }

    @Override
    public void onError(AIError error) {
        listener.onError(error);
    }

    @Override
    public void onPcmData(byte[] data, int size) {
        if (size > 0) {
            listener.onData(size == data.length ? data : Arrays.copyOf(data, size));
            return;
        }
        listener.onReady();
        if (!params.isEnabled() && params.getOutputPath() != null) {
            play(params.getOutputPath());
        }
    }

    private synchronized void play(String path) {
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(params.getStreamType());
            player.setDataSource(path);
            player.prepare();
            player.setOnCompletionListener(mp -> {
                stopPlayer();
                listener.onComplete();
            });
            listener.onStart();
            player.start();
        } catch (Exception e) {
            stopPlayer();
            listener.onError(new AIError(-2, "play " + path + ": " + e));
        }
    }

    private synchronized void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
