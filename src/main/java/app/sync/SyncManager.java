package app.sync;

import app.location.LocationRepository;
import app.settings.SettingsRepository;
import app.users.UserRepository;

import io.reactivex.rxjava3.core.Scheduler;

/** Keeps the passenger's settings, account and locations in step, working on the given scheduler. */
public final class SyncManager {
    public final SettingsRepository settings;
    public final UserRepository users;
    public final LocationRepository locations;
    public final Scheduler scheduler;

    public SyncManager(SettingsRepository settings, UserRepository users, LocationRepository locations, Scheduler scheduler) {
        this.settings = settings;
        this.users = users;
        this.locations = locations;
        this.scheduler = scheduler;
    }
}
