/*
 * Applies two remote-config values to performance analytics. enable_performance_analytics switches
 * the tracker factory on or off, and dev_analytics_group is mirrored into the factory's cache and
 * the analytics sink. onStart resolves the config holder, factory and sink, subscribes to config
 * changes and applies the current values at once. onStop disposes that subscription and drops the
 * sink but keeps settings and performanceApi.
 */
package app.connectivity;

import java.util.concurrent.ConcurrentHashMap;

import app.di.AppComponent;
import app.diagnostics.EventTrackerFactory;
import app.diagnostics.RemoteConfigSource;
import app.places.EventSink;
import app.search.DispatchingConsumer;
import app.util.helpers.Utils;

import app.util.CollectionUtils;

import app.core.ApplicationComponent;

import io.reactivex.rxjava3.disposables.Disposable;

import app.fares.FareMapper;

import plugins.ScreenLifecycle;

import app.inject.InstanceProvider;

import reactive.Disposables;

import settings.ConfigHolder;
import app.remoteconfig.ConfigParsers;

public final class PerformanceAnalyticsTracker implements ScreenLifecycle {
    public Disposable subscription;
    public EventSink analytics;
    public ConfigHolder settings;
    public EventTrackerFactory performanceApi;

    @Override
    public final void onStop(ApplicationComponent applicationComponent) {
        Disposables.dispose(this.subscription);
        this.analytics = null;
    }

    @Override
    public final void onStart(ApplicationComponent applicationComponent) {
        AppComponent appComponent = applicationComponent.appComponent.diHolder.component;
        ConfigHolder configHolder = (ConfigHolder) appComponent.analyticsProvider.get();
        Utils.requireNonNullReturn(configHolder);
        this.settings = configHolder;
        EventTrackerFactory eventTrackerFactory = (EventTrackerFactory) ((InstanceProvider) appComponent.contextProvider)
                .get();
        Utils.requireNonNullReturn(eventTrackerFactory);
        this.performanceApi = eventTrackerFactory;
        this.analytics = (EventSink) applicationComponent.dependencies.analyticsProvider.get();
        this.subscription = this.settings.changes.subscribe(new DispatchingConsumer(this, 3));
        // Runs once now for the values already loaded; later config changes arrive through the
        // subscription above.
        this.applySettings();
    }

    public final void applySettings() {
        String flag = ((RemoteConfigSource) this.settings.source.remoteConfig)
                .getString("enable_performance_analytics");
        boolean enabled = ConfigParsers.parseBoolean(flag, false);
        EventTrackerFactory eventTrackerFactory = this.performanceApi;
        try {
            // The factory and its inner factory are touched only when the flag actually changes.
            // Anything thrown is logged through the factory's logger and does not stop the group
            // update below.
            if (eventTrackerFactory.enabled != enabled) {
                eventTrackerFactory.enabled = enabled;
                FareMapper factory = eventTrackerFactory.factory;
                if (factory != null) {
                    factory.setEnabled(enabled);
                }
            }
        } catch (Throwable throwable) {
            eventTrackerFactory.logger.logException(throwable);
        }
        // An empty or missing group removes the cache entry; a present one overwrites it.
        String group = CollectionUtils.emptyToNull(
                ((RemoteConfigSource) this.settings.source.remoteConfig).getString("dev_analytics_group"));
        ConcurrentHashMap cache = this.performanceApi.cache;
        if (group != null) {
            cache.put("dev_analytics_group", group);
        } else {
            cache.remove("dev_analytics_group");
        }
        // The sink only ever receives a present group, so when the group disappears the sink keeps
        // its earlier value. After onStop the sink is null and only the cache is updated.
        EventSink eventSink = this.analytics;
        if (eventSink == null)
            return;
        if (group == null)
            return;
        eventSink.put("dev_analytics_group", group);
    }
}
