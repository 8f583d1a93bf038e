package app.navigation;

import app.catalog.CatalogEntry;
import app.core.ApplicationComponent;
import app.places.IntKey;
import app.router.ActivityRouter;
import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import java.util.Map;

import routing.Router;

import transition.TransitionType;

/**
 * The session route's router: opens the named pages the screens open from the activity shown (the application's
 * activityRouter), and finds the app's icons by name, as icons and as the catalog entries the labels show.
 */
public class BaseActivityRouter implements ActivityRouter, Router {
    /** The app's icons by the names the rows give them. */
    static final Map<String, Integer> ICONS = Map.of("IC_PLUS_SMALL", R.drawable.ic_plus_small,
            "IC_ARROW_RIGHT_SMALL", R.drawable.ic_arrow_right_small, "IC_ALERT_SMALL", R.drawable.ic_alert_small,
            "IC_SECURE", R.drawable.ic_secure);
    private final ApplicationComponent component;

    public BaseActivityRouter(ApplicationComponent component) {
        this.component = component;
    }

    /** Opens the add-credit-card page for a result. */
    public void showAddCreditCardPage(int requestCode, TransitionType transition) {
        open(AddCreditCardActivity.class, requestCode, transition);
    }

    @Override
    public void open(Class<?> activityClass, int requestCode, TransitionType transition) {
        component.activityRouter.open(activityClass, requestCode, transition);
    }

    @Override
    public void requestLocationPermission() {
        component.activityRouter.requestLocationPermission();
    }

    @Override
    public void openAppSettings() {
        component.activityRouter.openAppSettings();
    }

    @Override
    public IntKey resolveIcon(String name) {
        Integer icon = ICONS.get(name);
        return icon != null ? new IntKey(icon) : null;
    }

    @Override
    public CatalogEntry lookup(String name) {
        return resolveIcon(name);
    }
}
