/*
 * Wraps the platform TLS socket factory so that every socket it hands out has its enabled protocol
 * list set from a table chosen once by Android API level. The shared trust manager comes from the
 * system default trust store and is used to init a fresh SSLContext for each instance. It is also
 * public, so other code can pair it with this factory. Each createSocket overload delegates and
 * then passes the result through applyProtocols, while cipher suite queries go straight to the
 * delegate.
 */
package com.quavador;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;
    private static String[] protocols = null;
    /**
     * Static initialisers run in textual order, so this runs during class loading before the
     * static block below. A failure here throws AssertionError, and the class then cannot load.
     */
    public static final X509TrustManager trustManager = systemTrustManager();

    public TlsSocketFactory() {
        try {
            // Null key managers means no client certificate is offered; only the shared system
            // trust manager checks the server.
            final SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            this.delegate = sc.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Converts the checked failure into an unchecked AssertionError, so the constructor
            // declares no checked exception.
            throw new AssertionError();
        }
    }

    static {
        // Devices at JELLY_BEAN or later get TLSv1, TLSv1.1 and TLSv1.2 enabled; earlier ones get
        // TLSv1 alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            protocols = new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            protocols = new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"};
        } else {
            protocols = new String[]{"TLSv1"};
        }
    }

    /**
     * 获取系统默认的证书校验器
     */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
        // Reached only if no X509TrustManager was returned, which makes class loading fail.
        throw new AssertionError();
    }

    private static void applyProtocols(Socket socket) {
        // Only SSLSocket instances get the protocol list; any other Socket is returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            sslSocket.setEnabledProtocols(protocols);
        }
    }

    @Override
    public final Socket createSocket() throws IOException {
        Socket socket = this.delegate.createSocket();
        applyProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

}
