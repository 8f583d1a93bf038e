// Stand-in for the Facebook SDK's view observer (suggested events): it watches an activity's layouts but sends nothing.
package app.layout;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Watches one activity's view tree for layout changes; kept by the activity's hash code. */
public final class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap<Integer, LayoutObserver> observers = new HashMap<>();

    public final WeakReference<Activity> activityReference;
    /** True while attached to the view tree. */
    public final AtomicBoolean isTracking = new AtomicBoolean(false);

    public LayoutObserver(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    @Override
    public void onGlobalLayout() {
        process();
    }

    /** The SDK would read the view tree for events here; with the SDK never initialised there is nothing to send. */
    public void process() {
    }
}
