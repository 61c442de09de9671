// Stand-in for com.quavador.websocket.DnsProvider (not served): only the members this app calls.
package com.quavador.websocket;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class DnsProvider {

    /**
     * Resolves through the system resolver.
     */
    public static final class DnsResolver implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
