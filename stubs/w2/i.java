// Stand-in for the Facebook SDK (the SDK is not available here): its feature manager; the feature switches cannot be fetched, so every feature is off.
package w2;

import app.features.ToggleListener;

/** Tells listeners whether features are on. */
public final class i {
    public static final i a = new i();

    private i() {
    }

    /** Whether the feature is on: always off here. */
    public static boolean b(g_2 feature) {
        return false;
    }

    /** Tells the listener whether the feature is on: always off here. */
    public static void a(ToggleListener listener, g_2 feature) {
        listener.setEnabled(false);
    }
}
