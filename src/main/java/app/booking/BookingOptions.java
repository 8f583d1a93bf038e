package app.booking;

import java.util.LinkedHashMap;
import java.util.Map;

/** The options a booking is made with (extras, notes, preferences), by name. */
public final class BookingOptions {
    public final Map<String, Object> options = new LinkedHashMap<>();

    public void set(String name, Object value) {
        options.put(name, value);
    }

    public Object get(String name) {
        return options.get(name);
    }
}
