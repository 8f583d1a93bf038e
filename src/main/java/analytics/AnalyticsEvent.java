package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** One analytics event being built: its name and the parameters that the event's params writers add to it. */
public final class AnalyticsEvent {
    public final String name;
    /** Text and other parameters, in the order they were added. */
    public final Map<String, Object> params = new LinkedHashMap<>();
    /** Numeric parameters, kept apart so they are sent as numbers. */
    public final Map<String, Double> numericParams = new LinkedHashMap<>();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    /** Sets a parameter; a later put with the same key replaces it. */
    public void put(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return name + " " + params + " " + numericParams;
    }

    /** The revenue this event reports, in major units, or null. */
    public Double amount;
    /** The ISO 4217 currency of amount, or null. */
    public String currency;

    /** Sets a parameter to the value's text (null stays null). */
    public void putObject(Object value, String key) {
        params.put(key, value == null ? null : value.toString());
    }

    public void putString(String key, String value) {
        params.put(key, value);
    }

    /** Sets a numeric parameter. */
    public void putNumber(String key, double value) {
        numericParams.put(key, value);
    }
}
