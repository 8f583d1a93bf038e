package v4;

import config.Config;

/** The module the settings providers share: it holds the config they read. */
public final class ConfigModule {
    public final Config config;

    public ConfigModule(Config config) {
        this.config = config;
    }
}
