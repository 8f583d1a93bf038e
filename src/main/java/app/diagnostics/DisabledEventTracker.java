package app.diagnostics;

/** The tracker EventTrackerFactory hands out while tracking is off: it records nothing. */
public final class DisabledEventTracker implements EventTracker {
    @Override
    public void stop() {
    }

    @Override
    public void log(String message) {
    }

    @Override
    public void putLong(String key, long value) {
    }

    @Override
    public void putString(String key, String value) {
    }

    @Override
    public void remove(String key) {
    }
}
