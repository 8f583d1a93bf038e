package app.fares;

import app.logging.EventTracker;
import app.messages.Fare;

import java.util.Objects;

/** Log and class matching of fares. */
public final class Logger2 {
    public static final EventTracker tracker = EventTracker.forClass(Logger2.class);

    private Logger2() {
    }

    /** Whether the fare is of that airline and cabin. */
    public static boolean matches(Fare fare, String airline, String cabin) {
        return Objects.equals(fare.airline, airline) && Objects.equals(fare.cabin, cabin);
    }
}
