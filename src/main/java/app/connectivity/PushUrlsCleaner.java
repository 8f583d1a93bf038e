/*
 * Runs a one-off task when a remote setting read from the config holder is the string true. The
 * check happens once at start and once more on the first config change after start. The started
 * flag makes onStart and onStop idempotent, so only one subscription exists at a time.
 */
package app.connectivity;

import app.di.AppComponent;
import app.logging.EventTracker;
import app.payment.mapping.SwitchFunction;
import app.search.DispatchingConsumer;
import app.storage.PreferenceStore;
import app.util.helpers.Utils;

import app.core.ApplicationComponent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.subjects.PublishSubject;

import plugins.ScreenLifecycle;

import reactive.Disposables;

import settings.ConfigHolder;

import workers.TaskRunnable;

public final class PushUrlsCleaner implements ScreenLifecycle {
    public Disposable subscription;
    public boolean started;
    public ConfigHolder settings;
    public PreferenceStore prefs;
    public final EventTracker logger = EventTracker.forClass(PushUrlsCleaner.class);

    @Override
    public final void onStop(ApplicationComponent applicationComponent) {
        if (!this.started) return;
        this.started = false;
        Disposables.dispose(this.subscription);
    }

    @Override
    public final void onStart(ApplicationComponent applicationComponent) {
        if (this.started) return;
        this.started = true;
        AppComponent appComponent = applicationComponent.appComponent.diHolder.component;
        ConfigHolder configHolder = (ConfigHolder) appComponent.analyticsProvider.get();
        Utils.requireNonNullReturn(configHolder);
        this.settings = configHolder;
        PreferenceStore preferenceStore = (PreferenceStore) appComponent.tokenProvider.get();
        Utils.requireNonNullReturn(preferenceStore);
        this.prefs = preferenceStore;
        PublishSubject changes = this.settings.changes;
        // firstElement limits the subscription to the first change after start. Later changes do
        // not rerun the check unless the plugin is stopped and started again.
        this.subscription = changes.firstElement().subscribe(new DispatchingConsumer(this, 4));
        // Covers the settings already loaded at start.
        this.cleanPushUrls();
    }

    public final void cleanPushUrls() {
        // SwitchFunction kind 1 selects the string from the settings. TaskRunnable kind 16 is the
        // task run when that string is true, and it runs synchronously on the calling thread.
        SwitchFunction switchFunction = new SwitchFunction(1);
        TaskRunnable taskRunnable = new TaskRunnable(this, 16);
        try {
            String value = (String) switchFunction.apply(this.settings);
            // Boolean.parseBoolean accepts true in any letter case; null, empty or any other text
            // skips the task.
            if (value != null && Boolean.parseBoolean(value)) {
                taskRunnable.run();
            }
        } catch (Throwable throwable) {
            RuntimeException exception = new RuntimeException("Error in Push Urls Cleaner Plugin.", throwable);
            this.logger.logException(exception);
        }
    }
}
