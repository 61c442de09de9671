// Stand-in for com.quavador.util.LruMap (not served): only the members this app calls.
package com.quavador.util;

import java.util.LinkedHashMap;

/**
 * A map in access order. The capacity given to the constructor caps isFull(); 0 means no cap.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {

    private final int capacity;

    public LruMap(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    public boolean isFull() {
        return capacity > 0 && size() >= capacity;
    }

    /** The least recently used key, or null when empty. */
    public K firstKey() {
        return isEmpty() ? null : keySet().iterator().next();
    }
}
