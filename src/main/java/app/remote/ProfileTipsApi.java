package app.remote;

import app.passenger.events.ProfileStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

/**
 * The passenger's tips API over the profile's stored values: the tip options the trip config
 * offers (tipsconfig.TripWorker.tipOptions) and the tip percentage the passenger saved, kept under
 * TIP_KEY and at the server (SetDefaultTipRequest over link; the session's user settings give it back).
 */
public final class ProfileTipsApi implements ApiService {
    public static final String TIP_KEY = "PASSENGER_TIP_PERCENT";
    public final ProfileStore store;
    /** The server link the saved tip is sent over; set where the graph is built. */
    public api.ApiClient link;

    public ProfileTipsApi(ProfileStore store) {
        this.store = store;
    }

    @Override
    public Observable<Object> fetch() {
        return Observable.just(tipsconfig.TripWorker.tipOptions);
    }

    @Override
    public Observable<Optional<Double>> observe() {
        return store.observe(TIP_KEY).map(saved -> saved.map(text -> Double.valueOf((String) text)));
    }

    @Override
    public Completable saveTip(double percent) {
        return link.send(new app.messages.SetDefaultTipRequest(percent)).andThen(Completable.fromAction(() -> store.put(TIP_KEY, String.valueOf(percent))));
    }
}
