package app.perf;

import app.perflog.PerfLogger;

/**
 * Stand-in for FirebasePerformance: only the local data-collection choice (null: no choice, the
 * app-wide setting decides).
 */
public final class PerformanceMonitor {
    public static final PerfLogger logger = new PerfLogger();

    public Boolean collectionEnabled;
}
