package base;

import android.view.View;

import com.lanviren.taxi.android.R;

import java.util.function.Consumer;

import app.logging.EventTracker;
import app.ride.RideSession;
import themes.ThemeMode;

/**
 * The shared base of the app's screens: an activity that belongs to the launch's ride session and gives its activity results
 * as streams (the in-app update's flow is started through them).
 */
public abstract class PassengerRideScreenBase extends results.RxResultProcessingActivity {

    /** The ride session of the launch this screen belongs to; set by whoever starts the screen. */
    public RideSession rideSession;

    /** The screen model shown on this screen, set by whoever binds the model; null until then. */
    public Object model;

    /** The screen model shown on this screen, or null when none is bound. */
    public Object getModel() {
        return model;
    }

    /** Whether the screen is ready for use: started and not finishing. */
    public boolean isReady() {
        return !isFinishing() && getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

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

    /** The screen model this screen shows; set when its presenter attaches it. */
    public Object screenModel;
    /** The controller of this screen: the screen in the app's controller cache whose id the router sent as the "screenId" extra. */
    public kotlin.Lazy<Object> screenController = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> app.startup.App.instance.controllerCache.controllers.values().stream()
            .filter(c -> ((app.signup.ScreenController) c).screenId == getIntent().getIntExtra("screenId", 0)).findFirst().orElse(null));

    /** The screen the router opened this activity for (see screenController); null for none. */
    public app.signup.ScreenController<?> hostedScreen;

    /** Ends this screen's subscription to the hosted screen's result; null when there is none. */
    private Runnable hostedScreenSubscription;

    /** The activity finishes when the screen it was opened for ends; a screen the passenger leaves (back) is closed. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // each screen shows in the appearance the passenger chose (the appearance page)
        getDelegate().setLocalNightMode(ThemeMode.chosen().nightMode);
        super.onCreate(savedInstanceState);
        if (screenController.getValue() instanceof app.signup.ScreenController) {
            hostedScreen = (app.signup.ScreenController<?>) screenController.getValue();
            hostedScreenSubscription = hostedScreen.resultSubject.subscribe(result -> runOnUiThread(this::onHostedScreenEnded),
                    error -> runOnUiThread(this::onHostedScreenEnded), () -> runOnUiThread(this::onHostedScreenEnded))::dispose;
        }
    }

    /** The screen this activity was opened for has ended: the activity finishes (a page that shows the screen's outcome may stay). */
    public void onHostedScreenEnded() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (hostedScreenSubscription != null) {
            hostedScreenSubscription.run();
            hostedScreenSubscription = null;
        }
        if (isFinishing() && hostedScreen != null) {
            hostedScreen.close();
        }
        super.onDestroy();
    }

    /** The screen's content: the root of the layout it set. */
    public View content() {
        android.view.ViewGroup frame = findViewById(android.R.id.content);
        return frame.getChildCount() > 0 ? frame.getChildAt(0) : frame;
    }

    /** The same as content. */
    public View getContentView() {
        return content();
    }

    /** The same as content: the view a screen's main holder binds to. */
    public View getMainView() {
        return content();
    }

    /** The trip screen's main widget (the panel over the map), bound when first read. */
    public final kotlin.Lazy<Object> widgetLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
            () -> new widgets.ScreenWidget(this, R.id.trip_bottom_panel));

    /** The same as content: the view a screen's header binds to. */
    public View getHeader() {
        return content();
    }

    /** The view showing the current order's state on this screen, or null when the screen has none. */
    public View getCurrentOrderStateHolder() {
        return findViewById(R.id.current_order_state);
    }
}
