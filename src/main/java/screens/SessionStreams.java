package screens;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The signed-in session's live streams that the trip screens follow: what the server pushes about
 * trips, drivers and orders, the connection's state, and the map settings. The connection feeds
 * them; screens subscribe while they are shown.
 */
public final class SessionStreams {
    /** Events of the passenger's trips (tripevents). */
    public final Subject<Object> tripEvents = PublishSubject.create();
    /** The assigned drivers' positions as they move. */
    public final Subject<Object> driverLocations = PublishSubject.create();
    /** Updates of the passenger's orders. */
    public final Subject<Object> orderUpdates = PublishSubject.create();
    /** Trips that changed (status, route, driver). */
    public final Subject<Object> tripChanges = PublishSubject.create();
    /** Changes of the drivers assigned to trips. */
    public final Subject<Object> driverChanges = PublishSubject.create();
    /** Whether the link to the server is up; the latest state is replayed. */
    public final Subject<Object> connectionState = BehaviorSubject.create();
    /** The map settings the user chose (style, traffic); the latest is replayed. */
    public final MapSettings mapSettings = new MapSettings();
    public final MapPreferences mapPreferences = new MapPreferences();
    /** The region's emergency settings (a model.GlobalEmergencyConfig), or null while unknown. */
    public Object emergencySettings;

    /** The map settings, as a replaying subject. */
    public static final class MapSettings {
        public final BehaviorSubject<Object> subject = BehaviorSubject.create();
    }

    /** The map style chosen, or null for the default one. */
    public static final class MapPreferences {
        public Object style;

        public Object style() {
            return style;
        }
    }
}
