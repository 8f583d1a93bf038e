package app.settingswatch;

import app.settingsdata.SettingsSource;

/** Watches the passenger's settings for the screens that react to them: source is what it watches. */
public final class SettingsWatcher {
    public final SettingsSource source;

    public SettingsWatcher(SettingsSource source) {
        this.source = source;
    }
}
