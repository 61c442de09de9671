/*
 * Callback contract for recording progress: recorded length, errors, volume changes with a speech
 * flag, and end of recording.
 */
package com.quavador.recorder;

import com.quavador.AIError;

public interface RecordListener {

    void onRecordedLength(long duration);

    void onError(AIError error);

    void onVolumeChanged(int speed, int micLevel, boolean isSpeech);

    void onRecordEnd();

}
