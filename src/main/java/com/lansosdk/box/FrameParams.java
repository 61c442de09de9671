/*
 * Final type whose constructor takes a microsecond timestamp, a key-frame flag and an input index.
 */
package com.lansosdk.box;

public final class FrameParams {
  public FrameParams(long timestampMicros, boolean isKeyframe, int inputIndex) {}
}
