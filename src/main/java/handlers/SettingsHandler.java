package handlers;

/** Applies the user's settings; they are saved to its store (a settings.SettingsStore). */
public interface SettingsHandler {
    Object getStore();
}
