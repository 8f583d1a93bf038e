package base;

import helpers.ScreenHelper;

/** Base of the passenger screens built on a screen layout (order summary, trip, rating, map). */
public abstract class ScreenActivity extends PassengerRideScreenBase {

    /** Helper bound to this screen once its layout is set. */
    public ScreenHelper screenHelper;
}
