package app.timing;

/** Stand-in for Firebase Performance's Timer: a start time in microseconds, reset to now. */
public final class ElapsedTimer {
    public long startTime;
    private long startNanos;

    public ElapsedTimer() {
        reset();
    }

    public void reset() {
        startTime = System.currentTimeMillis() * 1000L;
        startNanos = System.nanoTime();
    }

    /** Microseconds since the last reset. */
    public long elapsedMicros() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
