package app.diagnostics;

import app.places.EventSink;

/**
 * An EventTracker that writes its values as analytics user properties into one EventSink
 * (ComponentProvider id 0 builds one around the sink the services provide).
 */
public final class SinkEventTracker implements EventTracker {
    public final EventSink sink;

    public SinkEventTracker(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void stop() {
    }

    @Override
    public void log(String message) {
        EventLogger.log(message);
    }

    @Override
    public void putLong(String key, long value) {
        sink.put(key, String.valueOf(value));
    }

    @Override
    public void putString(String key, String value) {
        sink.put(key, value);
    }

    @Override
    public void remove(String key) {
        sink.put(key, null);
    }
}
