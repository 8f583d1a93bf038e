/*
 * Gathers the application's dependency bindings as public fields of one object. Each binding is a
 * DependencyProvider or DependencyFactory built with this container and a number, and all but
 * rootProvider are wrapped in a LazyValue or ResettableLazy, so callers reach a dependency through
 * its field. The constructor only stores application, and the javax.inject.Provider fields stay
 * null until code outside this class assigns them.
 */
package app.diagnostics;

import app.util.LazyValue;
import app.util.ResettableLazy;

public final class AppDependencies {

    /**
     * Set only in the constructor body, which runs after every field initializer below, so each
     * provider and factory is constructed while this field is still null.
     */
    public final com.google.firebase.messaging.q_2 application;
    /**
     * The one binding not wrapped in a lazy holder; each use of rootProvider works with this
     * DependencyProvider object directly.
     */
    public final DependencyProvider rootProvider = new DependencyProvider(this, 0);
    /**
     * Each DependencyProvider number from 0 to 29 is used exactly once in this class, though the
     * fields are not in number order. DependencyFactory numbers form their own set: 0 is used by
     * both rootProvider and httpClient.
     */
    public final LazyValue configStore = new LazyValue(new DependencyProvider(this, 2));
    public final LazyValue sessionStore = new LazyValue(new DependencyProvider(this, 14));
    public final LazyValue eventLogger = new LazyValue(new DependencyProvider(this, 25));
    public final LazyValue userCache = new LazyValue(new DependencyProvider(this, 26));
    public final LazyValue remoteSettings = new LazyValue(new DependencyProvider(this, 27));
    public final LazyValue featureFlags = new LazyValue(new DependencyProvider(this, 28));
    public final ResettableLazy preferenceStore = new ResettableLazy(new DependencyProvider(this, 29));
    public final ResettableLazy httpClient = new ResettableLazy(new DependencyFactory(this, 0));
    public final ResettableLazy localeStore = new ResettableLazy(new DependencyFactory(this, 1));
    public final ResettableLazy networkMonitor = new ResettableLazy(new DependencyProvider(this, 11));
    public final ResettableLazy tokenStore = new ResettableLazy(new DependencyProvider(this, 22));
    public final ResettableLazy messagingRegistry = new ResettableLazy(new DependencyFactory(this, 3));
    public final ResettableLazy locationProvider = new ResettableLazy(new DependencyFactory(this, 4));
    public final ResettableLazy cameraProvider = new ResettableLazy(new DependencyFactory(this, 5));
    public final ResettableLazy galleryProvider = new ResettableLazy(new DependencyFactory(this, 6));
    public final ResettableLazy permissionsProvider = new ResettableLazy(new DependencyFactory(this, 7));
    public final ResettableLazy mapsClient = new ResettableLazy(new DependencyFactory(this, 8));
    /**
     * billingClient is the only DependencyFactory binding held in a LazyValue; every other
     * DependencyFactory field uses ResettableLazy.
     */
    public final LazyValue billingClient = new LazyValue(new DependencyFactory(this, 9));
    public final ResettableLazy orderRepository = new ResettableLazy(new DependencyProvider(this, 1));
    public final ResettableLazy tripRepository = new ResettableLazy(new DependencyProvider(this, 3));
    public final ResettableLazy routeCache = new ResettableLazy(new DependencyProvider(this, 4));
    public final ResettableLazy placesClient = new ResettableLazy(new DependencyProvider(this, 5));
    public final ResettableLazy pricingEngine = new ResettableLazy(new DependencyProvider(this, 6));
    public final ResettableLazy geocoder = new ResettableLazy(new DependencyProvider(this, 7));
    public final ResettableLazy vehicleCatalog = new ResettableLazy(new DependencyProvider(this, 8));
    public final ResettableLazy fareCalculator = new ResettableLazy(new DependencyProvider(this, 9));
    public final ResettableLazy notifier = new ResettableLazy(new DependencyProvider(this, 10));
    public final ResettableLazy analyticsEvents = new ResettableLazy(new DependencyProvider(this, 12));
    public final ResettableLazy adsProvider = new ResettableLazy(new DependencyProvider(this, 13));
    public final ResettableLazy surveyManager = new ResettableLazy(new DependencyProvider(this, 15));
    public final ResettableLazy feedbackSender = new ResettableLazy(new DependencyProvider(this, 16));
    public final ResettableLazy crashReporter = new ResettableLazy(new DependencyProvider(this, 17));
    public final LazyValue sessionCredentials = new LazyValue(new DependencyProvider(this, 18));
    public final ResettableLazy remoteConfigSource = new ResettableLazy(new DependencyProvider(this, 19));
    public final LazyValue cookieJar = new LazyValue(new DependencyProvider(this, 20));
    public final LazyValue consentStore = new LazyValue(new DependencyProvider(this, 21));
    public final LazyValue deepLinkRouter = new LazyValue(new DependencyProvider(this, 23));
    public final ResettableLazy languageProvider = new ResettableLazy(new DependencyProvider(this, 24));

    /** Bindings the payment graph reads, set when the application graph is built. */
    public javax.inject.Provider guardedValueProvider;
    /**
     * Like guardedValueProvider above, this and the following Provider fields have no initializer,
     * so they hold null until they are assigned from outside.
     */
    public javax.inject.Provider prefNameProvider;
    public javax.inject.Provider streamSourceProvider;
    public javax.inject.Provider loggerProvider;
    public javax.inject.Provider httpClientProvider;
    /** The analytics sink (an app.places.EventSink) and the performance tracker factory the connectivity plugins read. */
    public javax.inject.Provider analyticsProvider;
    public javax.inject.Provider trackerFactoryProvider;

    /**
     * Only application is written here; every other field already has its value from its
     * initializer.
     */
    public AppDependencies(com.google.firebase.messaging.q_2 option) {
        this.application = option;
    }
}
