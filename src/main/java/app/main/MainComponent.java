package app.main;

import app.api.ApiService;
import app.di.AppComponent;
import app.protocol.Message2;
import app.service.ServiceSettings;
import app.session.GrowthSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The signed-in part of the app as the payment screens use it: the session component, the payment
 * status updates the server pushes, and the API they send their requests by (the growth session's
 * link to the server).
 */
public final class MainComponent extends ApiService {
    public final AppComponent appComponent;
    public final GrowthSession session;
    /** The payment status updates, the latest replayed to each new subscriber. */
    public final BehaviorSubject<Object> paymentUpdates = BehaviorSubject.create();

    public MainComponent(AppComponent appComponent, GrowthSession session) {
        super(new ServiceSettings(Schedulers.io()));
        this.appComponent = appComponent;
        this.session = session;
    }

    /** Sends the request (a server message) over the session; completes when the server answered. */
    @Override
    public Completable execute(Object request) {
        return session.sendRequest((Message2) request);
    }
}
