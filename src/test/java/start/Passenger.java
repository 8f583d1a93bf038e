package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.connection2.UrlCodec;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * A passenger using the app from its start, as StartInHost starts it: the stand-in server, its url saved, the
 * real App, the launcher's intent. Each activity the app starts is opened on top (one that clears its task ends those
 * below), one that finishes is destroyed and the one below it comes back; the passenger acts only through the front
 * window's views (a dialog the front activity shows, or else the activity's own).
 */
public final class Passenger implements AutoCloseable {
    public final StandInServer server = new StandInServer(new FeatureRegistry());
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** What the app asked other apps to do (intents it started that name no activity of its own), in order. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the app for a passenger the server knows (signed in on an earlier run), or a new one. */
    public Passenger(boolean known) throws Exception {
        this(known, server -> { });
    }

    /** The same, with the server's state set up first (as the app finds it when it connects: its user settings). */
    public Passenger(boolean known, java.util.function.Consumer<StandInServer> setup) throws Exception {
        // a new process: no app-wide records of another run's orders
        app.placeevents.PlaceEvents.get().bookings.clear();
        app.placeevents.PlaceEvents.get().trips.clear();
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        setup.accept(server);
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        if (known) {
            app.protocol.SessionData profile = new app.protocol.SessionData();
            profile.name = "Ann Lee";
            profile.email = "ann@example.com";
            profile.phone = "+15550001111";
            server.details.put(server.register("installation-1"), profile);
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
        }
        // App.onCreate ran once, as Robolectric made the application; what is saved above is read as the launch starts the link
        Context context = RuntimeEnvironment.getApplication();
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * The app started again with the same server, as a new process: its activities end, its link closes, the App is made
     * anew (what it saved stays) and the launcher's intent opens.
     */
    public void restart() throws Exception {
        restart(new android.os.Bundle());
    }

    /** The same, opened by a link: the launcher's intent carries its parameters as extras. */
    public void restart(android.os.Bundle link) throws Exception {
        stack.get(stack.size() - 1).pause().stop();
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).destroy();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        App.instance.growthSession.tracker.stop();
        app.placeevents.PlaceEvents.get().bookings.clear();
        app.placeevents.PlaceEvents.get().trips.clear();
        RuntimeEnvironment.getApplication().onCreate();
        Context context = RuntimeEnvironment.getApplication();
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtras(link));
    }

    /** The device is at the point (location allowed), and the geocoder finds the address line there. */
    public void locate(double latitude, double longitude, String addressLine) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        android.location.Location here = new android.location.Location(android.location.LocationManager.PASSIVE_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        android.location.Address found = new android.location.Address(java.util.Locale.US);
        found.setLatitude(latitude);
        found.setLongitude(longitude);
        found.setAddressLine(0, addressLine);
        shadowOf(((app.places.GeocoderPlaces) app.core.AppServices.get().routeSettings).geocoder).setFromLocation(List.of(found));
    }

    /** Answers the front activity's last permission request as the system's permission dialog does: allowed or denied. */
    public void answerPermission(boolean allowed) throws Exception {
        Activity activity = front();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (allowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results,
                allowed ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class,
                Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, "@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer, "permission dialog");
        step();
    }

    /** The activity in front. */
    public Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Sets the device's time zone as a device does: Java's and ICU's, whose zone the platform's pickers read (the JVM's ICU keeps
     * the zone it first read, whatever another test set since).
     */
    public static void setTimeZone(java.util.TimeZone zone) {
        java.util.TimeZone.setDefault(zone);
        android.icu.util.TimeZone.setICUDefault(null);
    }

    /** Runs the app until the condition holds (or the time is up), following the activities it starts and ends. */
    public boolean until(BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            step();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** Runs the app until an activity of the type is in front; returns it. */
    public <T extends Activity> T await(Class<T> type) throws Exception {
        if (!until(() -> type.isInstance(front()), 20000)) {
            throw new AssertionError("not shown: " + type.getSimpleName() + "; in front: " + front().getClass().getSimpleName() + ": " + texts());
        }
        return type.cast(front());
    }

    /**
     * Runs the app until the clock is more than 30 s before the next five-minute step: the pick-up time page starts on the earliest
     * time it offers, which it no longer books once the clock passes a step, so a test that books it opens the page clear of one.
     */
    public void clearOfTheTimeStep() throws Exception {
        until(() -> System.currentTimeMillis() % 300_000 < 270_000, 31_000);
    }

    /** Runs the app for a while. */
    public void idle(long millis) throws Exception {
        until(() -> false, millis);
    }

    /** When the looper's clock last moved (System.nanoTime). */
    private long stepped = System.nanoTime();

    private void step() throws Exception {
        // the looper's clock keeps up with the real one, as a device's does, however slow the machine: an app's timer waits no
        // longer than it says
        long now = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(20, (now - stepped) / 1_000_000)));
        stepped = now;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) open(next);
            else outside.add(next);
        }
        boolean ended = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> gone = stack.remove(i);
                if (i == stack.size()) gone.pause();
                gone.stop().destroy();
                ended = i == stack.size();
            }
        }
        if (ended && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
    }

    private void open(Intent intent) throws Exception {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        // a new task cleared: the activities in it end first
        while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) {
            ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
            gone.get().finish();
            gone.destroy();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** A dialog the front activity shows, or null: it is the front window, taking every tap and the back key. */
    private android.app.Dialog dialog() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs().reversed()) {
            Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == front()) return dialog;
        }
        return null;
    }

    /** The front window's views: a dialog's the front activity shows over its own, or else its own. */
    private View window() {
        return (dialog() != null ? dialog().getWindow() : front().getWindow()).getDecorView();
    }

    /** The shown view of the front window whose text is the given one, or null. */
    public View find(String text) {
        return find(window(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The front window's first shown view of the type (a picker of the dialog the front activity shows, to set as a finger turns it), or null. */
    public <T extends View> T find(Class<T> type) {
        List<View> views = new ArrayList<>(List.of(window()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view.getVisibility() != View.VISIBLE) continue;
            if (type.isInstance(view)) return type.cast(view);
            if (view instanceof ViewGroup group) for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
        }
        return null;
    }

    /** Waits for the view with the text to show enabled on the front window, then taps it (a finger's tap on a disabled view does nothing). */
    public void tap(String text) throws Exception {
        if (!until(() -> find(text) != null && find(text).isEnabled(), 20000)) {
            throw new AssertionError((find(text) == null ? "no view \"" : "disabled: \"") + text + "\" on "
                    + front().getClass().getSimpleName() + ": " + texts());
        }
        tap(find(text));
    }

    /**
     * Taps the shown view as a finger does: a disabled one takes no tap, nor one outside the front window, and one that takes none
     * passes it to the row holding it.
     */
    public void tap(View view) throws Exception {
        if (!view.isEnabled() || !view.isShown() || view.getRootView() != window()) throw new AssertionError("not tappable: " + view + " on " + front().getClass().getSimpleName());
        for (View at = view; !view.isClickable() && at.getParent() instanceof View; ) {
            at = (View) at.getParent();
            if (at.isClickable()) view = at;
        }
        view.performClick();
        step();
    }

    /**
     * Drags a finger on the front window from the middle of the shown view by dx, dy pixels: down, moves, up, each where the
     * finger is, to whatever view takes them there.
     */
    public void drag(View view, float dx, float dy) throws Exception {
        if (!view.isShown() || view.getRootView() != window()) throw new AssertionError("not shown: " + view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 5 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float part = Math.min(i, 4) / 4f;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + 20 * i, action, x + dx * part, y + dy * part, 0);
            window().dispatchTouchEvent(event);
            event.recycle();
        }
        step();
    }

    /** Types the text into the front activity's field with the id. */
    public void type(int id, String text) throws Exception {
        ((EditText) front().findViewById(id)).setText(text);
        step();
    }

    /** The back key: closes the front activity's dialog, or else leaves the front activity. */
    public void back() throws Exception {
        if (dialog() != null) dialog().onBackPressed();
        else front().onBackPressed();
        step();
    }

    /** The texts shown on the front window, in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(window(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Override
    public void close() throws Exception {
        App.instance.growthSession.tracker.stop();
        server.close();
        // the process ends with its records of orders: the next run's app, made before its Passenger, starts with none
        app.placeevents.PlaceEvents.get().bookings.clear();
        app.placeevents.PlaceEvents.get().trips.clear();
    }
}
