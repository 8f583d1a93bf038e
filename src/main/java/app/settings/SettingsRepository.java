package app.settings;

/** The passenger's settings. */
public interface SettingsRepository {
}
