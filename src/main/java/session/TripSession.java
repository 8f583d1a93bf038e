package session;

import app.time.Clock;

/** A trip being set up; its waypoint rows show times by clock. */
public final class TripSession {
    public final Clock clock;

    public TripSession(Clock clock) {
        this.clock = clock;
    }
}
