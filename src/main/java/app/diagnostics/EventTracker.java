package app.diagnostics;

/**
 * Contract for logging messages, setting or removing keyed values, and stopping.
 */
public interface EventTracker {

    void stop();

    void log(String message);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
