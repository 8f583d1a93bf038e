package app.core;

import payment.AppSettings;

/** Base of entries that belong to a saved payment card's settings. */
public abstract class BaseEntry {
    public final AppSettings settings;

    protected BaseEntry(AppSettings settings) {
        this.settings = settings;
    }
}
