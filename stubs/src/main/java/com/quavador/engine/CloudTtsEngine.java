// Stand-in for com.quavador.engine.CloudTtsEngine (not served): only the members this app calls.
package com.quavador.engine;

import com.quavador.AIError;
import com.quavador.common.DuiLogger;
import com.quavador.http.HttpCallback;
import com.quavador.http.HttpRequester;
import com.quavador.http.HttpResponse;
import com.quavador.http.OkHttpRequester;
import com.quavador.lite.BaseKernel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import speech.params.CloudTtsParams;

/**
 * The cloud TTS client: posts CloudTtsParams' JSON to params.getServer() and streams the audio of
 * the answer to the listener and into the file params.getOutputPath() names.
 */
public final class CloudTtsEngine {

    private static final String TAG = "CloudTtsEngine";

    private HttpRequester requester;
    private volatile boolean stopped;

    public void init(BaseKernel.KernelConfig config) {
        requester = OkHttpRequester.getInstance();
    }

    public void start(CloudTtsParams params, final CloudTtsEngineListener listener) {
        stopped = false;
        final String outputPath = params.getOutputPath();
        requester.postJson(params.getServer(), params.toJsonString(), new HttpCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    stream(response, outputPath, listener);
                } catch (IOException e) {
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(IOException e) {
                if (!stopped) listener.onError(new AIError(-1, String.valueOf(e)));
            }
        });
    }

    private void stream(HttpResponse response, String outputPath, CloudTtsEngineListener listener) throws IOException {
        if (!response.isSuccessful()) {
            listener.onError(new AIError(response.getStatusCode(), response.getBodyString()));
            return;
        }
        OutputStream file = null;
        if (outputPath != null) {
            new File(outputPath).getParentFile().mkdirs();
            file = new FileOutputStream(outputPath);
        }
        try (InputStream in = response.getStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while (!stopped && (n = in.read(buffer)) != -1) {
                if (file != null) file.write(buffer, 0, n);
                listener.onAudio(Arrays.copyOf(buffer, n), n);
            }
        } finally {
            if (file != null) file.close();
        }
        DuiLogger.debug(TAG, "synthesized " + outputPath);
        if (!stopped) listener.onAudio(new byte[0], 0);
    }

    public void stop() {
        stopped = true;
        requester.cancel();
    }

    public void release() {
        stop();
    }
}
