package app.source;

import io.reactivex.rxjava3.core.Observable;

import screens.AppConfig;

/** The app configuration the preorder screen reads its booking options from. */
public final class TimeSource {
    public final AppConfig config;

    public TimeSource(AppConfig config) {
        this.config = config;
    }

    /** The configuration, as a stream: it is fixed while the app runs, so the stream has that one value. */
    public Observable getSource() {
        return Observable.just(config);
    }
}
