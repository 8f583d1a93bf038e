/*
 * Hands out many dependencies through one provider type, where the integer id given at
 * construction picks which dependency get() returns. Each call to get() first asks the delegate
 * provider for a component. It then reads a field, calls an accessor, or asks a nested provider on
 * that component, and returns the result. Nothing is cached here, so every call goes through the
 * delegate again, and any branch that builds an object builds a fresh one. The module reference is
 * only touched through getClass().
 */
package app.di;

import app.analytics.FlagValueProvider;
import app.core.ApplicationComponent;
import screens.AppConfig;
import app.di.AppComponent;
import app.diagnostics.DiagnosticsCollector;
import app.diagnostics.ErrorReporter;
import app.diagnostics.EventLogger;
import app.places.EventSink;
import app.diagnostics.EventTracker;
import app.diagnostics.EventTrackerFactory;
import app.diagnostics.TrackerRegistry;
import app.experiments.ExperimentsProvider;
import app.inject.InstanceProvider;
import app.journeys.JourneyStore;
import app.navigation.Navigator;
import app.permissions.PermissionChecker;
import app.places.NotificationSounds;
import app.places.PlaceRepository;
import app.places.PlaceSearch;
import app.presentation3.ControllerCache;
import app.passenger.events.ProfileStore;
import app.resources.ResourceCache;
import app.rides.RideRepository;
import app.session.GrowthSession;
import settings.SettingsStore;
import app.sos.SosLauncher;
import app.storage.PreferenceStore;
import app.time.Clock;
import app.timer.SessionTimer;
import app.trips.TripFilter;
import app.user.UserSession;
import app.util.helpers.Utils;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Objects;

/**
 * Instances are immutable, and each object stands for exactly one binding, so several bindings
 * over the same delegate need several instances with different ids.
 */
public final class ComponentProvider implements InstanceProvider {
    /**
     * Only dereferenced through getClass() in get(), which makes every call throw
     * NullPointerException when this is null, whatever the id.
     */
    public final FlagValueProvider module;
    /**
     * Must yield an ApplicationComponent for every id except 20, which casts its result to
     * AppComponent; a mismatched type fails with ClassCastException when get() runs, not at
     * construction.
     */
    public final InstanceProvider delegate;
    /**
     * Fixed selector for get(): ids 0 to 26 choose the explicit branches, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int id;

    /**
     * No argument is validated here; a null module or delegate, or an unexpected id, surfaces only
     * on the first get() call.
     */
    public ComponentProvider(FlagValueProvider module, InstanceProvider delegate, int id) {
        this.id = id;
        this.module = module;
        this.delegate = delegate;
    }

    /**
     * The runtime type of the returned Object differs per id, so callers must cast to the type
     * their id maps to; for example, an instance built with id 14 returns the Scheduler that the
     * component's scheduler provider gives.
     */
    @Override
    public final Object get() {
        // Each id selects one binding taken from the delegate's component.
        switch (id) {
            // Builds a new SinkEventTracker on every call, wrapping whatever event sink the
            // component's provider hands out at that moment.
            case 0: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                return new app.diagnostics.SinkEventTracker((EventSink) component.services.eventSinkProvider.get());
            }
            case 1: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // Read from a field, so repeated calls return the object that field holds at the
                // time of the call.
                ControllerCache controllerCache = component.controllerCache;
                Utils.checkNotNull(controllerCache);
                return controllerCache;
            }
            case 2: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // Unlike most branches, the result is not null-checked, so a null session is
                // returned as is.
                UserSession userSession = (UserSession) component.services.userSessionProvider.get();
                // The growth session provider is only asked when a user session exists.
                if (userSession != null) {
                    GrowthSession growthSession = (GrowthSession) component.appComponent.sessionModule.growthSessionProvider.get();
                }
                return userSession;
            }
            case 3: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // Returned without the not-null check that most other branches apply.
                return (SettingsStore) component.services.settingsStoreProvider.get();
            }
            case 4: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                PreferenceStore preferenceStore = component.preferenceStore;
                Utils.checkNotNull(preferenceStore);
                return preferenceStore;
            }
            case 5: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // Obtained through an accessor method rather than a field, so each call defers to
                // whatever that method returns.
                EventTrackerFactory eventTrackerFactory = component.eventTrackerFactory();
                Utils.checkNotNull(eventTrackerFactory);
                return eventTrackerFactory;
            }
            case 6: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                PlaceSearch placeSearch = component.placeSearch();
                Utils.checkNotNull(placeSearch);
                return placeSearch;
            }
            case 7: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                EventLogger eventLogger = component.eventLogger;
                // Objects.requireNonNull throws NullPointerException on null; the logger is then
                // wrapped in a new ValueHolder, whereas id 12 returns the same logger unwrapped.
                Objects.requireNonNull(eventLogger);
                return new ValueHolder(eventLogger);
            }
            case 8: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                ResourceCache resourceCache = component.resourceCache;
                Utils.checkNotNull(resourceCache);
                return resourceCache;
            }
            case 9: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                RideRepository rideRepository = component.rideRepository();
                Utils.checkNotNull(rideRepository);
                return rideRepository;
            }
            case 10: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                JourneyStore journeyStore = component.journeyStore;
                Utils.checkNotNull(journeyStore);
                return journeyStore;
            }
            case 11: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                PlaceRepository placeRepository = (PlaceRepository) component.services.placeRepositoryProvider.get();
                Utils.checkNotNull(placeRepository);
                return placeRepository;
            }
            case 12: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                EventLogger eventLogger = component.eventLogger;
                Utils.checkNotNull(eventLogger);
                return eventLogger;
            }
            case 13: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // Read through the nested app component, so a null appComponent field throws
                // NullPointerException before the check is reached.
                ExperimentsProvider experiments = component.appComponent.experiments;
                Utils.checkNotNull(experiments);
                return experiments;
            }
            case 14: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // The scheduler comes from a provider call, not a field, so its identity across
                // calls depends on that provider.
                Scheduler scheduler = (Scheduler) component.services.schedulerProvider.get();
                Utils.checkNotNull(scheduler);
                return scheduler;
            }
            case 15: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                TripFilter tripFilter = component.tripFilter;
                Utils.checkNotNull(tripFilter);
                return tripFilter;
            }
            case 16: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                TrackerRegistry trackerRegistry = (TrackerRegistry) component.services.trackerRegistryProvider.get();
                Utils.checkNotNull(trackerRegistry);
                return trackerRegistry;
            }
            case 17: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                ProfileStore profileStore = component.profileStore;
                Utils.checkNotNull(profileStore);
                return profileStore;
            }
            case 18: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                SosLauncher sosLauncher = component.sosLauncher();
                Utils.checkNotNull(sosLauncher);
                return sosLauncher;
            }
            case 19: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                SessionTimer sessionTimer = component.sessionTimer();
                Utils.checkNotNull(sessionTimer);
                return sessionTimer;
            }
            case 20: {
                // The only branch that treats the delegate's value as AppComponent instead of
                // ApplicationComponent, so an instance with id 20 needs a delegate that yields the
                // inner component directly, such as another instance built with id 22.
                AppComponent component = (AppComponent) delegate.get();
                module.getClass();
                AppConfig appConfig = component.appConfig;
                Utils.checkNotNull(appConfig);
                return appConfig;
            }
            case 21: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                Clock clock = component.clock;
                Utils.checkNotNull(clock);
                return clock;
            }
            case 22: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // Hands out the nested component itself; an id 20 instance whose delegate is this
                // provider then reads appConfig from it.
                AppComponent appComponent = component.appComponent;
                Utils.checkNotNull(appComponent);
                return appComponent;
            }
            case 23: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                NotificationSounds notificationSounds = (NotificationSounds) component.services.notificationSoundsProvider.get();
                Utils.checkNotNull(notificationSounds);
                return notificationSounds;
            }
            case 24: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                Navigator navigator = component.navigator();
                Utils.checkNotNull(navigator);
                return navigator;
            }
            case 25: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                // Creates a new ErrorReporter per call around the component's navigator, with no
                // null check on the navigator, unlike id 24, which checks and returns the
                // navigator itself.
                return new ErrorReporter(component.navigator());
            }
            case 26: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                DiagnosticsCollector diagnosticsCollector = component.diagnosticsCollector();
                Utils.checkNotNull(diagnosticsCollector);
                return diagnosticsCollector;
            }
            // Reached by id 27 and by every other id outside 0 to 26, so a mistyped id yields the
            // permission checker rather than an error.
            default: {
                ApplicationComponent component = (ApplicationComponent) delegate.get();
                module.getClass();
                PermissionChecker permissionChecker = component.permissionChecker;
                Utils.checkNotNull(permissionChecker);
                return permissionChecker;
            }
        }
    }
}
