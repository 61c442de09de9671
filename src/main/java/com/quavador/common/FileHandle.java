package com.quavador.common;

/**
 * A write target exposing a path. The effect of each call is defined by implementations.
 */
public interface FileHandle {

    /**
     * Write.
     *
     * @param data the data
     */
    void write(byte[] data);

    /**
     * Close.
     */
    void close();

    /**
     * Delete if opened.
     */
    void deleteIfOpened();

    /**
     * Gets absolute path.
     *
     * @return the absolute path
     */
    String getAbsolutePath();
}
