package themes;

import androidx.appcompat.app.AppCompatDelegate;

/** A screen's light/dark theme choice, as the AppCompatDelegate night mode it stands for. */
public enum ThemeMode {
    /** Follows the system's dark theme setting. */
    DEFAULT_SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    /** Always light (the appearance page's light choice, settings.Origin.LIGHT). */
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    /** Always dark (settings.Origin.DARK). */
    DARK(AppCompatDelegate.MODE_NIGHT_YES);

    /** The key the passenger's appearance choice (a constant's name) is kept under in the app's preferences. */
    public static final String KEY = "appearance";

    /** The passenger's appearance choice as kept, or DEFAULT_SYSTEM while none was made. */
    public static ThemeMode chosen() {
        String name = app.startup.App.instance == null ? null : app.startup.App.instance.preferenceStore.getString(KEY);
        return name == null ? DEFAULT_SYSTEM : valueOf(name);
    }

    /** The AppCompatDelegate.MODE_NIGHT_* value. */
    public final int nightMode;

    ThemeMode(int nightMode) {
        this.nightMode = nightMode;
    }
}
