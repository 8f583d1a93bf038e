package app.adapters;

import screens.AppConfig;

/** Gives an order client the app configuration it runs with. */
public final class ConfigAdapter {
    public final AppConfig config;

    public ConfigAdapter(AppConfig config) {
        this.config = config;
    }
}
