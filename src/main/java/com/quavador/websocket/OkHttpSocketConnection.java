/*
 * Wraps an OkHttp WebSocket behind the SocketConnection interface and starts connecting as soon as
 * an instance is constructed. All instances share one lazily built OkHttpClient, so timeouts and
 * DNS resolution are configured once. Outgoing calls go straight to the OkHttp socket. Incoming
 * events pass through ForwardingListener, which hands them to the caller's SocketListener together
 * with this connection.
 */
package com.quavador.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class OkHttpSocketConnection implements SocketConnection{

    /**
     * Shared by every instance and built only once. The second null check inside the lock stops a
     * thread that waited for the lock from building a second client.
     */
    private static OkHttpClient httpClient;
    private WebSocket socket;

    /**
     * 申明连接
     *
     * @param url           　连接地址
     * @param socketListener 　监听事件
     */
    public OkHttpSocketConnection(String url, SocketListener socketListener) {
        if (httpClient == null) {
            synchronized (OkHttpSocketConnection.class) {
                if (httpClient == null) {
                    // A ping interval of zero turns off OkHttp's automatic ping frames, and each
                    // timeout is 30 seconds.
                    httpClient = new OkHttpClient().newBuilder()
                        .pingInterval(0, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .dns(new DnsProvider.DnsResolver())
                        .build();
                }
            }
        }
        final Request request = new Request.Builder()
            .url(url)
            .build();
        // The socket object comes back before the handshake finishes, and onOpen signals when it
        // is ready.
        socket = httpClient.newWebSocket(request, new ForwardingListener(this, socketListener));
    }

    /**
     * 关闭WebSocket连接
     *
     * @return 成功/失败
     */
    @Override
    public final boolean close() {
        if (null == socket) {
            return false;
        }
        // 1000 is the standard normal-closure status. OkHttp returns false if a graceful close was
        // already underway or the socket is already closed or cancelled.
        return socket.close(1000, null);
    }

    /**
     * 文本数据传输接口
     *
     * @param text 原始文本数据
     * @return 发送结果
     */
    @Override
    public final boolean sendText(String text) {
        if (null == socket) {
            return false;
        }
        // The result is false when OkHttp will not enqueue the message, for example after closing
        // has begun.
        return socket.send(text);
    }

    /**
     * 二进制数据传输
     *
     * @param byteData 数据流
     * @return 发送结果
     */
    @Override
    public final boolean sendBytes(byte[] byteData) {
        if (null == socket) {
            return false;
        }

        // The array is sent as one binary message, so new byte[]{1, 2} goes out as a two-byte
        // payload.
        return socket.send(ByteString.of(byteData));
    }

    @Override
    public final void cancel() {
        // Unlike close, this drops the connection at once with no closing handshake.
        if (null != socket) {
            socket.cancel();
        }
    }


    /**
     * 内部转发 WebSocketListener
     */
    static final class ForwardingListener extends WebSocketListener {
        /**
         * This is passed back to the listener so handlers can reply or close through the same
         * connection.
         */
        private SocketConnection connection;
        private SocketListener listener;

        /**
         * 内部监听转发 只转发
         */
        public ForwardingListener(SocketConnection c, SocketListener l) {
            this.connection = c;
            this.listener = l;
        }

        @Override
        public final void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Each callback checks the listener for null, so a connection built without a listener
            // still runs and drops its events.
            if (null != listener) {
                listener.onOpen(connection);
            }
        }

        @Override
        public final void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);

        }


        /**
         * 回调数据为在 子线程 需要外部同步到主线程
         */
        @Override
        public final void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            if (null != listener) {
                listener.onMessage(text);
            }
        }

        @Override
        public final void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            if (null != listener) {
                listener.onClosing(connection, code, reason);
            }
        }

        @Override
        public final void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            if (null != listener) {
                listener.onClosed(connection, code, reason);
            }

        }

        @Override
        public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            if (null != listener) {
                listener.onFailure(connection, t);
            }
        }
    }
}
