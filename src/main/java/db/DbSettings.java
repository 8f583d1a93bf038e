package db;

/** Settings of the app's local database: enabled turns it on. */
public final class DbSettings {
    public boolean enabled;
}
