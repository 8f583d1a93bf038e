package app.fares;

import app.dispatch3.MultiTypeHolder;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/**
 * Chosen by kind. As the performance tracker factory (EventTrackerFactory.factory) it makes a
 * trace per name and can be switched off; kind 5 holds the fare repository a search reads.
 */
public final class FareMapper {
    public final Object payload;
    public final int kind;
    /** Whether traces are collected; while off, the traces made are stopped at once. */
    public volatile boolean enabled = true;

    public FareMapper(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A new trace for the named event, as the tracker that records it. */
    public MultiTypeHolder getHolder(String name) {
        Trace trace = FirebasePerformance.getInstance().newTrace(name);
        if (!enabled) {
            trace.stop();
        }
        return new MultiTypeHolder(trace);
    }
}
