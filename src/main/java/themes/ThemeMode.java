package themes;

import androidx.appcompat.app.AppCompatDelegate;

/** A screen's light/dark theme choice, as the AppCompatDelegate night mode it stands for. */
public enum ThemeMode {
    /** Follows the system's dark theme setting. */
    DEFAULT_SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    /** The AppCompatDelegate.MODE_NIGHT_* value. */
    public final int nightMode;

    ThemeMode(int nightMode) {
        this.nightMode = nightMode;
    }
}
