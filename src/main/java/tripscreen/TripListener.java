package tripscreen;

/** Handles clicks on the stops screen's toolbar action for its session. */
public final class TripListener {
    public final TripSession session;
    /** How many times the action was clicked. */
    public int clicks;

    public TripListener(TripSession session) {
        this.session = session;
    }

    public void onAction() {
        clicks++;
    }
}
