package app.presenter;

import app.format.PlaceFormatter;
import app.navigation.SavedPlaceStore;
import app.util.LogoutManager;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Consumer;

/**
 * The checkout's order part: the saved places it offers, formatted for the view, the zone it
 * orders in and whether it is loading. callback is told each action the view asks for; logging out
 * ends it. release stops it.
 */
public final class OrderPresenter {
    public final SavedPlaceStore savedPlaceStore;
    public final PlaceFormatter placeFormatter;
    public final Consumer callback;
    public final LogoutManager logoutManager;
    public final State state = new State();
    public final BehaviorSubject<Object> places = BehaviorSubject.create();
    public final PublishSubject<Object> errors = PublishSubject.create();
    /** The zone orders are made in; null while unknown. */
    public Object zone;
    /** The tracker of what the presenter shows (a PresenterTracker). */
    public final Object tracker = new PresenterTracker(this);

    public OrderPresenter(SavedPlaceStore savedPlaceStore, PlaceFormatter placeFormatter, Consumer callback,
            LogoutManager logoutManager) {
        this.savedPlaceStore = savedPlaceStore;
        this.placeFormatter = placeFormatter;
        this.callback = callback;
        this.logoutManager = logoutManager;
    }

    /** Passes an action the view asks for to the callback. */
    public void onAction(Object action) {
        callback.accept(action);
    }

    public void release() {
        ((PresenterTracker) tracker).stop();
        state.loading.set(Boolean.FALSE);
    }

    /** What the view shows of the presenter. */
    public static final class State {
        public final Value loading = new Value();
    }

    /** One value of the state, followed by the view. */
    public static final class Value {
        public final BehaviorSubject<Object> subject = BehaviorSubject.create();

        public void set(Object value) {
            subject.onNext(value);
        }
    }
}
