// Stand-in for Play services measurement (not served): the client that registers event listeners.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import events.EventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement client: its log tag, the registered listeners and the service once bound. */
public class m0_2 {
    /** Log tag. */
    public final String a;
    /** Registered listeners with their wrappers. */
    public final List<Pair<EventListener, k0_2>> e = new ArrayList<>();
    /** The bound service, null until bound. */
    public Service h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public m0_2(String a) {
        this.a = a;
    }

    /** Runs the task on the client's own thread. */
    public void e(Runnable task) {
        worker.execute(task);
    }

    /** The measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(k0_2 listener) throws RemoteException;
    }
}
