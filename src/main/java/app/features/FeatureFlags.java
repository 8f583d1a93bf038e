package app.features;

import app.config.RemoteConfigHolder;

/** Feature switches read from remote config. */
public final class FeatureFlags {
    public final RemoteConfigHolder configHolder;

    public FeatureFlags(RemoteConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

    /** Whether the transactions screen offers its filter: remote config "transactions_filter_visible" is "true". */
    public boolean isFilterVisible() {
        return "true".equals(configHolder.getString("transactions_filter_visible"));
    }

    /** Whether the transactions screen offers to export them: remote config "transactions_export_visible" is "true". */
    public boolean isExportVisible() {
        return "true".equals(configHolder.getString("transactions_export_visible"));
    }
}
