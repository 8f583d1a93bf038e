package perf;

/** A running performance trace: metrics and attributes are recorded until stop. */
public interface TraceHandle {
    void incrementMetric(String name, long amount);

    void putAttribute(String name, String value);

    void removeAttribute(String name);

    /** Sets the metric back to 0; the metric stays on the trace. */
    void clearMetric(String name);

    void stop();
}
