/*
 * Callbacks for socket events. Every event except onMessage carries the connection, so handlers
 * can respond through it.
 */
package com.quavador.websocket;

/**
 * socket事件监听
 */

public interface SocketListener {
    void onMessage(String text);

    void onClosing(SocketConnection conn, int code, String reason);

    void onClosed(SocketConnection conn, int code, String reason);

    void onOpen(SocketConnection conn);

    void onFailure(SocketConnection conn, Throwable t);

}
