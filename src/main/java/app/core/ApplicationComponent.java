package app.core;

import io.reactivex.rxjava3.core.Completable;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.di.AppComponent;
import app.diagnostics.AppDependencies;
import app.diagnostics.EventLogger;
import app.diagnostics.EventTrackerFactory;
import app.diagnostics.RequestFactory;
import app.passenger.events.ProfileStore;
import app.presentation3.ControllerCache;
import app.session.GrowthSession;
import app.storage.PreferenceStore;
import app.storage.SessionStore;
import app.storage.SharedPreferenceStore;
import app.state.SessionState;
import app.theme.ThemeHolder;
import app.time.Clock;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Provider;

/**
 * The application's root component, built by hand in App.onCreate: the objects that live as long
 * as the process, and the providers ComponentProvider, SwitchingProvider and the payment
 * component (app.localization.AppComponent) read their bindings from.
 */
public final class ApplicationComponent {
    public final Application application;
    public final PreferenceStore preferenceStore;
    /** The same store as preferenceStore (read under this name by the connectivity plugins). */
    public final PreferenceStore preferences;
    public final GrowthSession growthSession;
    public final AppDependencies dependencies;
    public final EventLogger eventLogger;
    public final EventTrackerFactory eventTrackerFactory;
    public final Services services = new Services();
    public final ServiceModule serviceModule = new ServiceModule();

    /** The session-scoped component; set once the session's graph is built. */
    public AppComponent appComponent;
    public ControllerCache controllerCache;
    public ProfileStore profileStore;
    public Clock clock;

    /** Remote-config settings of the app; set where the graph is built (null until then). */
    public settings.ConfigHolder settings;
    private threading.MainHandler handler;

    public settings.ConfigHolder getSettings() {
        return settings;
    }

    /** The main-thread handler, made on first use. */
    public synchronized threading.MainHandler getHandler() {
        if (handler == null) {
            handler = new threading.MainHandler();
        }
        return handler;
    }

    public ApplicationComponent(Application application, PreferenceStore preferenceStore, GrowthSession growthSession,
                                AppDependencies dependencies, EventLogger eventLogger, EventTrackerFactory eventTrackerFactory) {
        this.application = application;
        this.preferenceStore = preferenceStore;
        this.preferences = preferenceStore;
        this.growthSession = growthSession;
        this.dependencies = dependencies;
        this.eventLogger = eventLogger;
        this.eventTrackerFactory = eventTrackerFactory;
    }

    /**
     * Builds the root component by hand: the app's preferences, the profile's own store (which a
     * logout clears), the session state delivered on the main thread, and the growth session that
     * connects and signs in. Called once from App.onCreate.
     */
    public static ApplicationComponent build(Application application) {
        PreferenceStore preferences = new SharedPreferenceStore(application, "passenger");
        PreferenceStore profilePreferences = new SharedPreferenceStore(application, "passenger_profile");
        Handler main = new Handler(Looper.getMainLooper());
        SessionState sessionState = new SessionState(main::post);
        GrowthSession session = new GrowthSession(Schedulers.io(), sessionState, application.getPackageName());
        ProfileStore profileStore = new ProfileStore(profilePreferences);
        session.connectionManager = profileStore;
        session.sessionStore = new SessionStore(preferences);
        session.requestFactory = new RequestFactory(new ThemeHolder());
        EventLogger eventLogger = new EventLogger("Analytics");
        EventLogger.install(eventLogger);
        ApplicationComponent component = new ApplicationComponent(application, preferences, session,
                new AppDependencies(null), eventLogger, new EventTrackerFactory(null));
        component.profileStore = profileStore;
        component.services.schedulerProvider = Schedulers::io;
        return component;
    }

    public EventTrackerFactory eventTrackerFactory() {
        return eventTrackerFactory;
    }

    /** Brings the session up to date: starts the growth session (connect and sign in). */
    public Completable sync() {
        return growthSession.onStart();
    }

    /** Providers of the application-wide services that are built on first use. */
    public static final class Services {
        public Provider eventSinkProvider;
        public Provider userSessionProvider;
        public Provider settingsStoreProvider;
        public Provider placeRepositoryProvider;
        public Provider schedulerProvider;
        public Provider trackerRegistryProvider;
        public Provider notificationSoundsProvider;
    }

    /** The provider of the core service (SwitchingProvider kind 0). */
    public static final class ServiceModule {
        public Provider coreServiceProvider;
    }
}
