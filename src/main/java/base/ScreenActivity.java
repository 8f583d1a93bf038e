package base;

import helpers.ScreenHelper;

/**
 * Base of the passenger screens built on a screen layout (home, order summary, trip, rating, map); one of the app's screens
 * (BaseActivity).
 */
public abstract class ScreenActivity extends BaseActivity {

    /** Helper bound to this screen once its layout is set. */
    public ScreenHelper screenHelper;
}
