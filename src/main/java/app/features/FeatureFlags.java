package app.features;

import app.config.RemoteConfigHolder;

/** Feature switches read from remote config. */
public final class FeatureFlags {
    public final RemoteConfigHolder configHolder;

    public FeatureFlags(RemoteConfigHolder configHolder) {
        this.configHolder = configHolder;
    }
}
