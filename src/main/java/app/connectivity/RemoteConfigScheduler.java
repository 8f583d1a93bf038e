/*
 * Fetches remote config when the last fetch is at least 12 hours old. Otherwise it posts
 * fetchRunnable on the main handler for the time that remains, never sooner than one minute.
 * onStart captures the settings, fetch state and handler, then calls scheduleFetch. onStop removes
 * the pending runnable and clears the references that scheduleFetch and postFetch need, which
 * turns both into no-ops. While the last fetch subscription is not disposed, scheduleFetch does
 * nothing.
 */
package app.connectivity;

import app.booking.DispatchAction;
import app.config.LazyResultSupplier;
import app.diagnostics.RemoteConfigSource;
import app.dispatch.CacheHelpers;
import app.logging.EventTracker;

import backoff.Backoff;

import app.core.ApplicationComponent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import plugins.ScreenLifecycle;

import settings.ConfigHolder;

import threading.MainHandler;

import timeformat.DurationFormatter;
import timeformat.Durations;

import units.TimeUnits;

import workers.TaskRunnable;

public final class RemoteConfigScheduler implements ScreenLifecycle {
    public Disposable fetchSubscription;

    public MainHandler handler;
    public boolean started;

    public ConfigHolder settings;
    /** What the fetch reads (LazyResultSupplier kind 7): the settings' config source and the app's preferences; built on start. */
    public app.remoteconfig.FetchState fetchState;

    public final EventTracker logger = EventTracker.forClass(RemoteConfigScheduler.class);

    public final Backoff backoff;
    public final TaskRunnable fetchRunnable;

    public RemoteConfigScheduler() {
        // Retry delays of 1, 5 and 30 minutes
        long[] delays = { 60000L, 300000L, 1800000L };
        Backoff backoff = new Backoff(0);
        backoff.delays = delays;
        // lastIndex marks the final delay, and index starts at the first one, 60000 ms.
        backoff.lastIndex = delays.length - 1;
        backoff.index = 0;
        this.backoff = backoff;
        this.fetchRunnable = new TaskRunnable(this, 17);
    }

    /** Time left until the 12-hour fetch interval has passed, or 0 when a fetch is due. */
    public static long nextDelayMs(ConfigHolder configHolder) {
        RemoteConfigSource remoteConfigSource = (RemoteConfigSource) configHolder.source.remoteConfig;
        // Examples: a last fetch 10 hours ago gives 7200000 ms, and one 13 hours ago gives 0. A
        // last fetch time in the future also gives 0, as does exactly 12 hours.
        long l = System.currentTimeMillis() - remoteConfigSource.getLastFetchTime();
        if (l < 0L) return 0L;
        if (l > 43200000L)
            return 0L;

        return 43200000L - l;
    }

    @Override
    public final void onStop(ApplicationComponent applicationComponent) {
        if (!this.started) return;
        this.started = false;
        MainHandler mainHandler = this.handler;
        TaskRunnable taskRunnable = this.fetchRunnable;
        // Removing the posted fetch and nulling handler and settings makes later postFetch and
        // scheduleFetch calls return at once.
        mainHandler.removeCallbacks(taskRunnable);
        this.handler = null;
        this.settings = null;
    }

    @Override
    public final void onStart(ApplicationComponent applicationComponent) {
        if (this.started) return;
        this.started = true;
        this.settings = applicationComponent.getSettings();
        // fetchState wraps the settings' remote config source with the event tracker factory,
        // together with the preference store. It stays null when there are no settings, and
        // scheduleFetch then returns early.
        this.fetchState = this.settings == null ? null : new app.remoteconfig.FetchState(new app.config.RemoteConfigHolder((RemoteConfigSource) this.settings.source.remoteConfig, applicationComponent.eventTrackerFactory), applicationComponent.preferenceStore);
        // Must be set before scheduleFetch, since postFetch returns without posting when the
        // handler is null.
        this.handler = applicationComponent.getHandler();
        this.scheduleFetch();
    }

    public final void scheduleFetch() {
        if (this.settings == null) return;
        Disposable disposable = this.fetchSubscription;
        // An undisposed subscription means a fetch is still running, so no second fetch or timer
        // is started.
        if (disposable != null) {
            boolean disposed = disposable.isDisposed();
            if (!disposed) return;
        }
        long l = RemoteConfigScheduler.nextDelayMs(this.settings);
        // The fetch is due now. Completable.defer builds it only on subscription, and
        // DispatchAction kind 3 runs when it completes.
        if (l == 0L) {
            ConfigHolder configHolder = this.settings;
            LazyResultSupplier lazyResultSupplier = new LazyResultSupplier(this.fetchState, 7);
            Completable completable = Completable.defer(lazyResultSupplier);
            DispatchAction dispatchAction = new DispatchAction(this, 3);
            this.fetchSubscription = completable.subscribe(dispatchAction);
            return;
        }
        // The delay is floored at one minute: 30000 ms left still posts after 60000 ms.
        long l3 = Math.max(60000L, l);
        this.postFetch(l3);
    }

    public final void postFetch(long l) {
        MainHandler mainHandler = this.handler;
        if (mainHandler == null)
            return;

        TaskRunnable taskRunnable = this.fetchRunnable;
        // Any earlier posting is removed first, so at most one fetch runnable is pending.
        mainHandler.removeCallbacks(taskRunnable);
        this.handler.postDelayed(taskRunnable, l);
        DurationFormatter durationFormatter = DurationFormatter.DEFAULT;

        StringBuilder stringBuilder = new StringBuilder();
        // Example: 5400000 ms gives 1 hour and 30 minutes, logged as the hour part then the minute
        // part. Under an hour, only minutes are logged.
        long hours = l / 3600000L;
        TimeUnits timeUnits = durationFormatter.units;
        Durations durations = durationFormatter.durations;
        if (hours > 0L) {
            stringBuilder.append(durations.format(hours));
            stringBuilder.append(timeUnits.hoursSuffix());
            stringBuilder.append(' ');
        }
        String message = CacheHelpers.appendText("Requested Remote Config fetch in ",
                stringBuilder.append(durations.format(l % 3600000L / 60000L)).append(' ')
                        .append(timeUnits.minutesSuffix()).toString());
        this.logger.logInfo(message);
    }
}
