/*
 * Generic native-engine contract: open, execute, process data, fetch results, add text, finish.
 */
package com.quavador.kernel;

public interface NativeApi {
    long open(String config, Object... args);

    int execute(Object... args);

    int process(byte[] data, int size);

    int getResult();

    int addText(String text);

    int finish();
}
