package com.fensazo.dubtts.utils

import com.zhihu.matisse.engine.ImageEngine

/**
 * The image engine the app hands to the Matisse picker. The picker here is the system's, which
 * draws its own thumbnails, so the engine has nothing to load.
 */
class GlideImageLoader : ImageEngine
