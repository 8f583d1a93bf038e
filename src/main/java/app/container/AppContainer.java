package app.container;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * App-wide values read without injection. updates carries the url error logs are posted to, as
 * the app's settings give it; a new subscriber gets the latest one first.
 */
public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();

    /** The error log upload url; empty until the settings give one. */
    public final BehaviorSubject<String> updates = BehaviorSubject.create();

    private AppContainer() {
    }

    public static AppContainer getInstance() {
        return INSTANCE;
    }
}
