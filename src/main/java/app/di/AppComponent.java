package app.di;

import app.analytics.FlagValueProvider;
import app.core.CoreComponent;
import app.passenger.events.ProfileStore;
import app.routing.Route;
import app.time.Clock;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

import screens.AppConfig;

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
    public Provider networkProvider;
    public Provider daoProvider;
    public Provider tokenProvider;
    public Provider logProvider;
    public Provider viewProvider;
    /** Factories of the payment objects the top-up and wallet screens build (one new object a call). */
    public Provider paymentOptionsFactory;
    public Provider walletServiceFactory;
    public Provider statusHolderFactory;
    public Provider checkoutControllerFactory;

    /** The app configuration the menu screens read. */
    public AppConfig appConfig;

    /** The session's core bindings (routes, the profile store). */
    public CoreComponent component;
    /** Builds the payment and card flows' dependencies. */
    public MessagingComponent messagingComponent;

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

    // The payment objects are returned as the type the caller takes them as (PaymentOptions,
    // WalletService, the status holder, CheckoutController).

    /** A new PaymentOptions. */
    @SuppressWarnings("unchecked")
    public <T> T createController() {
        return (T) paymentOptionsFactory.get();
    }

    /** A new WalletService. */
    @SuppressWarnings("unchecked")
    public <T> T createDispatcher() {
        return (T) walletServiceFactory.get();
    }

    /** A new holder of the payment status repository. */
    @SuppressWarnings("unchecked")
    public <T> T createFactory() {
        return (T) statusHolderFactory.get();
    }

    /** A new CheckoutController. */
    @SuppressWarnings("unchecked")
    public <T> T createSettings() {
        return (T) checkoutControllerFactory.get();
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
