package settings;

import app.diagnostics.RemoteConfigSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The app's remote config as the lifecycle parts read it: its source, and a stream that ticks after every change. */
public final class ConfigHolder {
    /** Holds the remote config source. */
    public static final class Source {
        /** A RemoteConfigSource. */
        public final Object remoteConfig;

        public Source(RemoteConfigSource remoteConfig) {
            this.remoteConfig = remoteConfig;
        }
    }

    public final Source source;
    /** The same holder as source. */
    public final Source provider;
    /** Emits after remote config values have changed (e.g. after a fetch was activated). */
    public final PublishSubject<Object> changes = PublishSubject.create();

    private static volatile ConfigHolder instance;

    public ConfigHolder(RemoteConfigSource remoteConfig) {
        this.source = new Source(remoteConfig);
        this.provider = this.source;
        instance = this;
    }

    /** The holder made last (the application's); null before one is made. */
    public static ConfigHolder getInstance() {
        return instance;
    }

    /** Tells subscribers that the values changed. */
    public void notifyChanged() {
        changes.onNext(this);
    }
}
