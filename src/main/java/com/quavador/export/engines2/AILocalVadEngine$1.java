package com.quavador.export.engines2;

import android.text.TextUtils;

import com.quavador.AIError;
import com.quavador.common.DuiLogger;
import com.quavador.common.Util;
import com.quavador.lite.GlobalConfig;

import java.io.File;

/**
 * Prepares the vad resource on its own thread, then creates the kernel from the pause config.
 */
final class AILocalVadEngine$1 extends Thread {
	private AILocalVadEngine engine;
	private String resourcePath;

	AILocalVadEngine$1(AILocalVadEngine engine, String path) {
		super();
		this.engine = engine;
		resourcePath = path;
	}

	@Override
	public final void run() {
		// A null or empty path reports the error without an onInit call. The copy failure below
		// does call onInit.
		if (TextUtils.isEmpty(resourcePath)) {
			DuiLogger.error("AILocalVadEngine", "vad res not found !!");
			if (AILocalVadEngine.access$2100(engine) != null) {
				AILocalVadEngine.access$2100(engine).onError(new AIError(70920, "资源准备失败，请检查是否存放在assets目录下"));
			}
			return;
		}
		// Absolute paths are used as given. Other paths are copied from assets and resolved under
		// the resource directory.
		if (resourcePath.startsWith("/")) {
			AILocalVadEngine.access$2200(engine).setResBinPath(resourcePath);
		} else {
			// A copy result of -1 returns before any kernel is created.
			if (Util.copyResource(GlobalConfig.getContext(), resourcePath) == -1) {
				if (AILocalVadEngine.access$2100(engine) != null) {
					AILocalVadEngine.access$2100(engine).onInit(-1);
					AILocalVadEngine.access$2100(engine).onError(new AIError(70920, "资源准备失败，请检查是否存放在assets目录下"));
				}
				return;
			}
			AILocalVadEngine.access$2200(engine).setResBinPath(Util.getResourceDir(AILocalVadEngine.access$2200(engine).getContext()) + File.separator + resourcePath);
		}
		AILocalVadEngine.access$2300(engine).newKernel(AILocalVadEngine.access$2200(engine));
	}
}
