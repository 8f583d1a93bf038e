package app.tracking;

import tracking.TrackingConfig;

/** The name some screens read the analytics detail level by: Tracking.level is TrackingConfig.level. */
public final class Tracking extends TrackingConfig {
    private Tracking() {
    }
}
