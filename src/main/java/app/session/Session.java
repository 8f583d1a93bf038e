package app.session;

import app.common.EventSource;
import app.messages.Booking;
import app.messages.UserPreferences;
import app.util.LogoutManager;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in passenger's session as the order screens see it: its component, preferences,
 * orders, the socket's events, the booking being made, and the streams told when the session
 * becomes invalid, is updated or reloaded, or when a scheduled or ended order changes.
 */
public final class Session {
    /** The session's dependency component; null until the session is set up. */
    public app.di.AppComponent component;
    public final LogoutManager logoutManager = new LogoutManager();
    public final ZoneManager zoneManager = new ZoneManager();
    /** The passenger's preferences (an app.messages.UserPreferences). */
    public final Object userPreferences = new UserPreferences();
    public final PublishSubject<Object> onInvalidSession = PublishSubject.create();
    public final PublishSubject<Object> onSessionUpdate = PublishSubject.create();
    public final PublishSubject<Object> onScheduledOrderChanged = PublishSubject.create();
    public final PublishSubject<Object> onTerminatedOrderChanged = PublishSubject.create();
    public final BehaviorSubject<Object> onReloaded = BehaviorSubject.create();
    public final EventSource socketEvents = new EventSource();
    /** The orders of the session. */
    public final List<Object> orders = new ArrayList<>();
    /** The booking being made; null when none. */
    public Booking currentOrderBooking;

    /** The zone (region) the passenger orders in. */
    public static final class ZoneManager {
        private Object zone;

        public Object currentZone() {
            return zone;
        }

        public void setZone(Object zone) {
            this.zone = zone;
        }
    }
}
