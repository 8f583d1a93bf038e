package base;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/** Base of the passenger screens whose choice views are registered by id after the layout is set. */
public abstract class ViewRegisteringActivity extends PassengerRideScreenBase {

    /** The registered views, by id, in registration order. */
    public final Map<Integer, View> registeredViews = new LinkedHashMap<>();

    /** Registers the layout's view with this id; throws if the layout has no such view. */
    public void registerView(int id) {
        View view = findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with id " + getResources().getResourceName(id) + " in the layout");
        }
        registeredViews.put(id, view);
    }
}
