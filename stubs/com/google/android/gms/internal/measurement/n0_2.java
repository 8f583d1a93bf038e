// Stand-in for Play services measurement (not served): a task run on the client's thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/** Kind 1: registers the listener with the service, when bound. */
public final class n0_2 implements Runnable {
    public final m0_2 registry;
    public final k0_2 listener;
    public final int kind;

    public n0_2(m0_2 registry, k0_2 listener, int kind) {
        this.registry = registry;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && registry.h != null) {
            try {
                registry.h.registerOnMeasurementEventListener(listener);
            } catch (RemoteException e) {
                Log.w(registry.a, "Failed to register event listener.", e);
            }
        }
    }
}
