/*
 * Stand-in for Matisse's ImageEngine (not served). The system picker draws its own thumbnails,
 * so the stand-in asks nothing of an engine; the app's engines only need to be one.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
