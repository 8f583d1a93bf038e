package base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.android.R;

import java.util.function.Consumer;

import app.logging.EventTracker;
import app.ride.RideSession;
import themes.ThemeMode;

/** The shared base of the app's screens: an AppCompatActivity that belongs to the launch's ride session. */
public abstract class PassengerRideScreenBase extends AppCompatActivity {

    /** The ride session of the launch this screen belongs to; set by whoever starts the screen. */
    public RideSession rideSession;

    /** The logger of this screen's class. */
    public final EventTracker logger = EventTracker.forClass(getClass());

    /** Applies the light/dark mode to this screen through its AppCompatDelegate's local night mode. */
    public void setThemeMode(ThemeMode mode) {
        getDelegate().setLocalNightMode(mode.nightMode);
    }

    /** Hands the action (an app.dispatch.ActionDispatcher) this screen's ride session. */
    public void dispatch(Consumer<Object> action) {
        action.accept(rideSession);
    }

    /** The ride state of this screen's ride session, or null when it has none yet. */
    public Object currentState() {
        return rideSession == null ? null : rideSession.rideState;
    }

    /** The view showing the current order's state on this screen, or null when the screen has none. */
    public View getCurrentOrderStateHolder() {
        return findViewById(R.id.current_order_state);
    }
}
