/*
 * Creates non-daemon threads that all share one fixed name, "t-" plus the given name, and run at
 * the priority passed to the constructor.
 */
package com.quavador.lite;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link java.util.concurrent.ThreadFactory} implementation which produced a pre-named {@link Thread}.
 */
public final class NamedThreadFactory implements ThreadFactory {

    private String namePrefix;
    private int priority = Thread.NORM_PRIORITY;

    public NamedThreadFactory(String name, int priority) {
        this.namePrefix = "t-" + name;
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, namePrefix);
        // New threads inherit daemon status from the creating thread, so it is cleared explicitly
        // here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != priority) {
            t.setPriority(priority);
        }
        return t;
    }
}
