// Stand-in for Play services measurement (not served): a task run on the client's thread.
package com.google.android.gms.internal.measurement;

import android.util.Log;

/** Logs an error of the measurement client (the message and, when not null, its argument). */
public final class u0_2 implements Runnable {
    public final m0_2 registry;
    public final String message;
    public final Object argument;

    public u0_2(m0_2 registry, String message, Object argument) {
        this.registry = registry;
        this.message = message;
        this.argument = argument;
    }

    @Override
    public void run() {
        Log.e(registry.a, argument == null ? message : message + ": " + argument);
    }
}
