// Stand-in for com.quavador.gourd.http.NamedRunnable (not served): only the members this app calls.
package com.quavador.gourd.http;

/**
 * A Runnable that runs execute() with its thread named after the given format.
 */
public abstract class NamedRunnable implements Runnable {

    private final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = String.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    protected abstract void execute();
}
