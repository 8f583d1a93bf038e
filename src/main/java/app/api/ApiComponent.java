package app.api;

import app.connection.ApiService;

import javax.inject.Provider;

/**
 * The server API part of the session's graph: the API service the payment repositories call and
 * the provider of the API cache.
 */
public final class ApiComponent {
    public Provider apiServiceProvider;
    /** Provides the app.cache.ApiCache. */
    public Provider apiCacheProvider;
    public Provider installReferrerListenerProvider;

    public ApiService getApiService() {
        return (ApiService) apiServiceProvider.get();
    }

    public referrer.InstallReferrerListener getInstallReferrerListener() {
        return (referrer.InstallReferrerListener) installReferrerListenerProvider.get();
    }
}
