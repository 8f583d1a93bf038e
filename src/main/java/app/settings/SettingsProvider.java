package app.settings;

import javax.inject.Provider;

/** Gives one setting's current value through its delegate. */
public final class SettingsProvider {
    /** One setting. */
    public interface Setting {
        Object value();
    }

    public final Provider<? extends Setting> delegate;

    public SettingsProvider(Provider<? extends Setting> delegate) {
        this.delegate = delegate;
    }
}
