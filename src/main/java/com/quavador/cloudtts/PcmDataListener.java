/*
 * Extends InitListener with a callback delivering len bytes of PCM data.
 */
package com.quavador.cloudtts;

import com.quavador.lite.InitListener;

public interface PcmDataListener extends InitListener {
   void onPcmData(byte[] pcm,int len);
}
