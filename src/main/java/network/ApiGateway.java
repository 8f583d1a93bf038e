package network;

import app.messages.PaymentRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/** The payments part of the server API, reached through its client: client.api pays an order. */
public final class ApiGateway {
    public final Client client;

    public ApiGateway(Api api) {
        this.client = new Client(api);
    }

    /** The app configuration of the gateway the side menu reads the driver sign-up page from; null for the payments gateway. */
    public screens.AppConfig config;
    /** The driver sign-up page URL, empty until known. */
    private final BehaviorSubject<Optional<String>> driverPage = BehaviorSubject.createDefault(Optional.empty());

    /** The gateway the side menu learns the driver sign-up page from; it has no payments client. */
    public ApiGateway(screens.AppConfig config) {
        this.client = null;
        this.config = config;
        setDriverPage(config.driverSignUpPage);
    }

    /** Sets the driver sign-up page URL; null when there is none. */
    public void setDriverPage(String url) {
        driverPage.onNext(Optional.ofNullable(url));
    }

    /** The driver sign-up page URL (an Optional) now and on each change. */
    public Observable<Optional<String>> observe() {
        return driverPage.hide();
    }

    /** Holds the API the gateway calls. */
    public static final class Client {
        public final Api api;

        public Client(Api api) {
            this.api = api;
        }
    }

    /** The server's payment calls. */
    public interface Api {
        /** Pays for the order as the request says; completes once the server accepted the payment. */
        Completable pay(PaymentRequest request);
    }
}
