package app.address;

import app.booking.AddressFormatter;
import app.logging.EventTracker;
import app.referrer.InstallReferrerListener;
import app.region.RegionService;
import app.repository.ConfigRepository;
import app.settingsdata.SettingsSource;
import app.settingswatch.SettingsWatcher;
import app.support.Holder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Works out the addresses the checkout offers from the app's configuration and the passenger's
 * settings: each time either changes, resolve records the pair and the region it applies to.
 * addressAction is the action it reports through; formatter writes the addresses.
 */
public final class AddressResolver {
    public final EventTracker logger = EventTracker.forClass(AddressResolver.class);
    public final Holder addressAction;
    public final ConfigRepository configRepository;
    public final SettingsWatcher settingsWatcher;
    public final RegionService regionService;
    public final AddressFormatter formatter;
    public final InstallReferrerListener referrerListener = new InstallReferrerListener();
    /** The configuration and settings last resolved (an Object[] of both); empty until the first. */
    public final BehaviorSubject<Object> resolved = BehaviorSubject.create();

    public AddressResolver(Holder addressAction, ConfigRepository configRepository, SettingsWatcher settingsWatcher,
            RegionService regionService, AddressFormatter formatter) {
        this.addressAction = addressAction;
        this.configRepository = configRepository;
        this.settingsWatcher = settingsWatcher;
        this.regionService = regionService;
        this.formatter = formatter;
    }

    /** The listener of the companies (the addresses' owners) the resolver works for. */
    public InstallReferrerListener referrerListener() {
        return referrerListener;
    }

    /** The passenger's settings the resolver watches. */
    public SettingsSource settingsSource() {
        return settingsWatcher != null ? settingsWatcher.source : null;
    }

    /** Records a new pair of configuration and settings. */
    public Completable resolve(Object inputs) {
        return Completable.fromAction(() -> resolved.onNext(inputs));
    }
}
