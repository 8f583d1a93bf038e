/*
 * Closeable base whose class load registers it with EventTracker, then creates a shared raw
 * ThreadLocal.
 */
package app.threadlocal;

import app.logging.EventTracker;

import java.io.Closeable;

public abstract class ThreadLocalCloseable implements Closeable {

    public static final ThreadLocal contextHolder;

    static {
        EventTracker.register(ThreadLocalCloseable.class);
        contextHolder = new ThreadLocal<>();
    }

}
