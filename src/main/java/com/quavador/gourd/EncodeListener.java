/*
 * Callback hooks keyed by a FileBuilder: start, transform byte arrays, then finish with a list.
 */
package com.quavador.gourd;

import java.util.List;

public interface EncodeListener {

    void onStart(FileBuilder file);

    byte[] onEncode(byte[] data,FileBuilder file);

    List<byte[]> onStop(FileBuilder file);


}
