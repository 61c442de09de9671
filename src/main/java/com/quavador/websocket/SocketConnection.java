/*
 * Minimal contract for sending text or bytes and for ending a socket connection.
 */
package com.quavador.websocket;

public interface SocketConnection {

    boolean close();

    boolean sendText(String text);
    boolean sendBytes(byte[] bytes);
    void cancel();
}
