package app.places;

import app.logging.EventTracker;
import app.wrapper.MultiRoleWrapper;

import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.PurchaseTracker;

/** Sends purchase events to Facebook app events and to Firebase Analytics. */
public final class FacebookTracker implements PurchaseTracker {
    public static final EventTracker logger = EventTracker.forClass(FacebookTracker.class);

    /** The Facebook app-events logger (a MultiRoleWrapper of kind 1 around the logger state); null when Facebook is not set up. */
    public final MultiRoleWrapper appEventsLogger;
    public final FirebaseAnalytics analytics;

    public FacebookTracker(MultiRoleWrapper appEventsLogger, FirebaseAnalytics analytics) {
        this.appEventsLogger = appEventsLogger;
        this.analytics = analytics;
    }
}
