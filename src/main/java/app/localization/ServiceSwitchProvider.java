/*
 * Adapts the parent app.di.AppComponent into javax.inject providers, with the binding chosen by an
 * integer case id fixed at construction. get() evaluates the chosen binding on every call with no
 * caching, so each repeated call reaches the parent again. Most branches check their result with
 * Utils.requireNonNullReturn, while the HTTP client and socket config branches use
 * requireNonNullProvides instead.
 */
package app.localization;

import javax.inject.Provider;
import app.time.Clock;

import app.analytics.FlagValueProvider;

import app.passenger.events.DataSourceProvider;
import app.passenger.events.ProfileStore;

import app.util.helpers.Utils;

import app.places.HttpClient;

import io.reactivex.rxjava3.core.Scheduler;

import app.di.AppComponent;

import app.core.ApplicationComponent;

import app.repository.RepositoryHolder;

import app.socket.SocketConfig;

import app.storage.StorageHelper;
import app.storage.SessionStore;

import app.gateway.StorageGateway;

import app.routing.Route;

// Each case id selects one binding exposed by the parent component.
public final class ServiceSwitchProvider implements Provider {
    public final AppComponent component;
    /**
     * Fixed at construction; selects the branch that get() runs.
     */
    public final int caseId;

    public ServiceSwitchProvider(AppComponent component, int caseId) {
        this.caseId = caseId;
        this.component = component;
    }

    /**
     * Several ids share a binding: 0, 6 and 10 return the parent component; 1, 8 and 11 call
     * createFetchHelper; 3 and 14 read cacheProvider; 4 and 19 the analytics clock; 5 and 20 the
     * report source. Id 9 and any id outside 0 to 20 call createRequestGateway.
     */
    @Override
    public final Object get() {
        switch (caseId) {
            case 0:
                ApplicationComponent applicationComponent = (ApplicationComponent) component.parent;
                Utils.requireNonNullReturn(applicationComponent);
                return applicationComponent;
            case 1:
                return component.createFetchHelper();
            case 2:
                AppComponent appComponent = component;
                ((FlagValueProvider) appComponent.module).getClass();
                // Reaches through the parent's ApplicationComponent dependencies to their
                // httpClientProvider; the cast requires component.parent to be an
                // ApplicationComponent.
                HttpClient httpClient = (HttpClient) ((ApplicationComponent) appComponent.parent).dependencies.httpClientProvider.get();
                Utils.requireNonNullProvides(httpClient);
                return httpClient;
            case 3:
                RepositoryHolder repositoryHolder = (RepositoryHolder) component.cacheProvider.get();
                Utils.requireNonNullReturn(repositoryHolder);
                return repositoryHolder;
            case 4:
                Clock clock = component.getAnalyticsTracker();
                Utils.requireNonNullReturn(clock);
                return clock;
            case 5:
                ProfileStore profileStore = component.getReportSource();
                Utils.requireNonNullReturn(profileStore);
                return profileStore;
            case 6:
                ApplicationComponent applicationComponent2 = (ApplicationComponent) component.parent;
                Utils.requireNonNullReturn(applicationComponent2);
                return applicationComponent2;
            case 7:
                ((FlagValueProvider) component.module).getClass();
                // SocketConfig.shared is a static field, so every provider with case 7 returns the
                // same object.
                SocketConfig socketConfig = SocketConfig.shared;
                Utils.requireNonNullProvides(socketConfig);
                return socketConfig;
            case 8:
                return component.createFetchHelper();
            case 9:
                return component.createRequestGateway();
            case 10:
                ApplicationComponent applicationComponent3 = (ApplicationComponent) component.parent;
                Utils.requireNonNullReturn(applicationComponent3);
                return applicationComponent3;
            case 11:
                return component.createFetchHelper();
            case 12:
                StorageHelper storageHelper = component.createStorageHelper();
                Utils.requireNonNullReturn(storageHelper);
                return storageHelper;
            case 13:
                // Reads the component's storageProvider on each call, casting the result to
                // StorageGateway and checking it non-null.
                StorageGateway storageGateway = (StorageGateway) component.storageProvider.get();
                Utils.requireNonNullReturn(storageGateway);
                return storageGateway;
            case 14:
                RepositoryHolder repositoryHolder2 = (RepositoryHolder) component.cacheProvider.get();
                Utils.requireNonNullReturn(repositoryHolder2);
                return repositoryHolder2;
            case 15:
                DataSourceProvider dataSourceProvider = component.getSessionRepository();
                Utils.requireNonNullReturn(dataSourceProvider);
                return dataSourceProvider;
            case 16:
                Scheduler scheduler = component.getIoScheduler();
                Utils.requireNonNullReturn(scheduler);
                return scheduler;
            case 17:
                SessionStore sessionStore = (SessionStore) component.sessionProvider.get();
                Utils.requireNonNullReturn(sessionStore);
                return sessionStore;
            case 18:
                Route route = component.getAccountManager();
                Utils.requireNonNullReturn(route);
                return route;
            case 19:
                Clock clock2 = component.getAnalyticsTracker();
                Utils.requireNonNullReturn(clock2);
                return clock2;
            case 20:
                ProfileStore profileStore2 = component.getReportSource();
                Utils.requireNonNullReturn(profileStore2);
                return profileStore2;
            // Reached by id 9's twin binding and by any id not listed above, such as 21 or a
            // negative value.
            default:
                return component.createRequestGateway();
        }
    }
}
