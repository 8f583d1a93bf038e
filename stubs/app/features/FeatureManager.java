// Stand-in for the Facebook SDK's feature manager: the server-side feature switches cannot be fetched here, so every
// feature is off.
package app.features;

/** Tells whether an SDK feature is switched on. */
public final class FeatureManager {
    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }
}
