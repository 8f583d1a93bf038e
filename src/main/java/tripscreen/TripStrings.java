package tripscreen;

import java.util.Map;

/**
 * The texts of the stops screen, looked up by key in the route's lookup (CLOSE, PICKUP_HINT,
 * DROPOFF_HINT, STOPS_INFO); a missing text is empty.
 */
public final class TripStrings {
    public final Map<String, Object> lookup;

    public TripStrings(Map<String, Object> lookup) {
        this.lookup = lookup;
    }

    public TripStrings strings() {
        return this;
    }

    public String closeText() {
        return text("CLOSE");
    }

    public String pickupText() {
        return text("PICKUP_HINT");
    }

    public String dropoffText() {
        return text("DROPOFF_HINT");
    }

    public String infoText() {
        return text("STOPS_INFO");
    }

    private String text(String key) {
        Object value = lookup == null ? null : lookup.get(key);
        return value == null ? "" : value.toString();
    }
}
