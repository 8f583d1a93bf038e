package app.di;

import app.analytics.FlagValueProvider;
import app.passenger.events.ProfileStore;
import app.routing.Route;
import app.time.Clock;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * The signed-in session's component, child of the application's root component (parent, an
 * app.core.ApplicationComponent). Its bindings are providers that App wires when it builds the
 * graph; the create* methods ask a factory provider for a new object on each call.
 */
public final class AppComponent {
    /** The app.core.ApplicationComponent this component belongs to. */
    public final Object parent;
    /** The FlagValueProvider module the providers check before reading a binding. */
    public final FlagValueProvider module;
    public final SessionModule sessionModule = new SessionModule();
    /** The session's updates (orders, screens, wallet), for the screens that wait on one. */
    public final PublishSubject<Object> updates = PublishSubject.create();

    public Clock analyticsTracker;
    public ProfileStore reportSource;
    public Scheduler ioScheduler;
    public Route accountManager;

    public Provider cacheProvider;
    public Provider storageProvider;
    public Provider sessionProvider;
    public Provider idHolderProvider;
    public Provider repositoryProvider;
    public Provider fetchHelperFactory;
    public Provider requestGatewayFactory;

    public AppComponent(Object parent, FlagValueProvider module) {
        this.parent = parent;
        this.module = module;
    }

    public Object createFetchHelper() {
        return fetchHelperFactory.get();
    }

    public Object createRequestGateway() {
        return requestGatewayFactory.get();
    }

    public Clock getAnalyticsTracker() {
        return analyticsTracker;
    }

    public ProfileStore getReportSource() {
        return reportSource;
    }

    public Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public Route getAccountManager() {
        return accountManager;
    }

    /** The session's own bindings: the growth session that signs it in. */
    public static final class SessionModule {
        public Provider growthSessionProvider;
    }
}
