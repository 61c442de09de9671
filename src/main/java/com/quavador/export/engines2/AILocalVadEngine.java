/*
 * Prepares the voice-activity-detection resource on a separate thread and then builds the vad
 * kernel. InitThread resolves its path in one of two ways: an absolute path goes to the pause
 * config as is, while a relative one is first copied out of the packaged resources and then
 * resolved against the resource directory. Each failure reports error 70920 to the listener if one
 * is set and returns before any kernel is created.
 */
package com.quavador.export.engines2;

import android.text.TextUtils;

import app.speech.callback.VadListener;

import com.quavador.AIError;
import com.quavador.common.DuiLogger;
import com.quavador.common.Util;
import com.quavador.lite.GlobalConfig;
import com.quavador.lite.vad.VadKernel;

import engine.config.PauseConfig;

import engine.BaseEngine;

import java.io.File;

/**
 * Static accessors used by InitThread to reach the vad listener, pause config and vad
 * kernel.
 */
public class AILocalVadEngine extends BaseEngine {
    static VadListener getListener(AILocalVadEngine engine) {
        throw null;
    }

    static PauseConfig getPauseConfig(AILocalVadEngine engine) {
        throw null;
    }

    static VadKernel getKernel(AILocalVadEngine engine) {
        throw null;
    }

    static final class InitThread extends Thread {
        private AILocalVadEngine engine;
        private String resourcePath;

        InitThread(AILocalVadEngine engine, String path) {
            super();
            this.engine = engine;
            resourcePath = path;
        }

        @Override
        public final void run() {
            // TextUtils.isEmpty covers both null and empty; this branch sends no onInit, unlike
            // the copy failure below.
            if (TextUtils.isEmpty(resourcePath)) {
                DuiLogger.error("AILocalVadEngine", "vad res not found !!");
                if (AILocalVadEngine.getListener(engine) != null) {
                    AILocalVadEngine.getListener(engine).onError(new AIError(70920, "资源准备失败，请检查是否存放在assets目录下"));
                }
                return;
            }
            // A leading slash marks an absolute file path, e.g. /data/vad.bin is used directly
            // with no copy.
            if (resourcePath.startsWith("/")) {
                AILocalVadEngine.getPauseConfig(engine).setResBinPath(resourcePath);
            } else {
                // A return of -1 signals copy failure; onInit(-1) is sent before onError so the
                // listener sees init fail first.
                if (Util.copyResource(GlobalConfig.getContext(), resourcePath) == -1) {
                    if (AILocalVadEngine.getListener(engine) != null) {
                        AILocalVadEngine.getListener(engine).onInit(-1);
                        AILocalVadEngine.getListener(engine).onError(new AIError(70920, "资源准备失败，请检查是否存放在assets目录下"));
                    }
                    return;
                }
                // E.g. a relative name vad.bin becomes the resource directory plus separator plus
                // vad.bin, using the context stored in the pause config.
                AILocalVadEngine.getPauseConfig(engine).setResBinPath(Util.getResourceDir(AILocalVadEngine.getPauseConfig(engine).getContext()) + File.separator + resourcePath);
            }
            // Reached only after the bin path is set, so the kernel is created from a config that
            // already holds it.
            AILocalVadEngine.getKernel(engine).newKernel(AILocalVadEngine.getPauseConfig(engine));
        }
    }
}
