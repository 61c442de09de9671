// Stand-in for com.quavador.http.HttpDns (not served): only the members this app calls.
package com.quavador.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class HttpDns {

    /**
     * Resolves through the system resolver.
     */
    public static final class OkHttpDns implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
