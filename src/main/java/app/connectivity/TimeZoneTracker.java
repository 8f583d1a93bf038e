/*
 * Holds two lifecycle plugins in one class, chosen by mode. Mode 0 publishes the user's time zone
 * to the analytics sink, plus an identity key and session id through UserIdentityListener. Any
 * other mode keeps a preference-backed map from finished order keys to finish times and prunes
 * entries older than a day on start. trackOrderOnce uses that map to run an action at most once
 * per stored order key. context holds the sink in mode 0 and the ApplicationComponent otherwise,
 * and it is nulled on stop.
 */
package app.connectivity;

import app.places.EventSink;
import app.search.DispatchingConsumer;
import app.storage.PreferenceStore;

import app.core.ApplicationComponent;

import app.rx.RxMapper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Consumer;

import model.AppModel;
import trips.Trip;

import plugins.ScreenLifecycle;

import prefs.MapDeserializer;
import prefs.MapPrefs;

import serialization.MapSerializer;

public final class TimeZoneTracker implements ScreenLifecycle {
    public final int mode;

    public Object context;
    public final CompositeDisposable disposables;

    public TimeZoneTracker(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.disposables = new CompositeDisposable();
                return;
            default:
                this.disposables = new CompositeDisposable();
                return;
        }
    }

    @Override
    public final void onStop(ApplicationComponent applicationComponent) {
        switch (this.mode) {
            case 0:
                this.context = null;
                this.disposables.clear();
                return;
            default:
                this.disposables.clear();
                this.context = null;
                return;
        }
    }

    @Override
    public final void onStart(ApplicationComponent applicationComponent) {
        CompositeDisposable disposables = this.disposables;
        switch (this.mode) {
            case 0: {
                // Without a sink, nothing is subscribed and no time zone is sent.
                if ((this.context = (EventSink) applicationComponent.dependencies.analyticsProvider.get()) != null) {
                    AppModel appModel = applicationComponent.appComponent;
                    Disposable disposable = appModel.userProfiles.subscribe(new UserIdentityListener(this, appModel, 0));
                    RxMapper rxMapper = new RxMapper(11);
                    BehaviorSubject sessionStates = appModel.sessionStates;
                    // The session-state listener sees only states that pass the RxMapper filter.
                    disposables.addAll(disposable,
                            new ObservableFilter(sessionStates, rxMapper).subscribe(new UserIdentityListener(this, appModel, 1)));
                    // The default zone's ID, such as Europe/Berlin, is sent once per start, so a
                    // later zone change is not reported until the next start.
                    String timeZoneId = TimeZone.getDefault().getID();
                    EventSink eventSink = (EventSink) this.context;
                    if (eventSink != null) {
                        eventSink.put("USER_TIME_ZONE_KEY", timeZoneId);
                    }
                }
                return;
            }
            default: {
                this.context = applicationComponent;
                PreferenceStore preferences = applicationComponent.preferences;
                // Keys are order keys, and values are finish times in epoch milliseconds.
                HashMap finishedOrders = MapPrefs.getMap(preferences, "finishedOrders", new MapDeserializer(1));
                // Forget orders that finished more than a day ago
                for (String orderKey : (Set<String>) finishedOrders.keySet()) {
                    // An entry stamped at time t is removed once now exceeds t + 86400000 ms. Each
                    // removal loads a fresh copy from preferences and writes it back, so the map
                    // being iterated is never modified and earlier removals are kept.
                    if ((Long) finishedOrders.get(orderKey) < System.currentTimeMillis() - 86400000L) {
                        HashMap hashMap = MapPrefs.getMap(preferences, "finishedOrders", new MapDeserializer(1));
                        hashMap.remove(orderKey);
                        preferences.putString("finishedOrders", new MapSerializer(hashMap).toString());
                    }
                }
                // Order updates go to DispatchingConsumer kind 29.
                disposables.add(applicationComponent.appComponent.orderUpdates.subscribe(new DispatchingConsumer(this, 29)));
                return;
            }
        }
    }

    /**
     * Requires a started tracker in a non-zero mode, since context must be the
     * ApplicationComponent.
     */
    public void trackOrderOnce(Trip trip, Consumer action) {
        MapDeserializer mapDeserializer = new MapDeserializer(1);
        HashMap stored = MapPrefs.getMap(((ApplicationComponent) this.context).preferences, "finishedOrders", mapDeserializer);
        // An order already recorded returns without running the action.
        if (stored.containsKey(trip.getKey().value.toString())) {
            return;
        }
        // The action runs before the key is stored. If it throws, nothing is recorded and a later
        // call tries again.
        action.accept(trip);
        PreferenceStore preferences = ((ApplicationComponent) this.context).preferences;
        String orderKey = trip.getKey().value.toString();
        Long finishedAt = System.currentTimeMillis();
        // Read again rather than reusing stored, so the write-back keeps anything the action saved
        // to preferences.
        HashMap finishedOrders = MapPrefs.getMap(preferences, "finishedOrders", new MapDeserializer(1));
        finishedOrders.put(orderKey, finishedAt);
        preferences.putString("finishedOrders", new MapSerializer(finishedOrders).toString());
    }
}
