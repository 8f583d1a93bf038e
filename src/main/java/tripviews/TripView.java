package tripviews;

/** The trip screen's view; it reaches its screen state through stateHolder, null until bound. */
public final class TripView {
    public StateRef stateHolder;

    /** Holds the screen state the view sends its taps to. */
    public static final class StateRef {
        public Object state;
    }
}
