package app.settings;

import app.model.AccountInfo;

/** The app's settings the cancel screen reads: the signed-in account, null when signed out. */
public final class AppSettings {
    public AccountInfo account;
}
