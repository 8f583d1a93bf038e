package app.state;

/**
 * Builds the view state of a presenter's screen; one class for several screens, chosen by kind
 * (4 bonus, 6 safety onboarding, 10 trip history, 14 card transactions, 23 pre-order, 24 rating,
 * 25 address, 26 map waypoint picker, 27 waypoint).
 */
public final class StateFactory {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }
}
