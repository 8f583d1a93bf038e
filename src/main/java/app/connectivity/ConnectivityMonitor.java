/*
 * Watches the app's connection to its servers and turns the outcome into analytics events and
 * performance traces, all gated by the enable_connection_analytics remote flag. onStart gathers
 * dependencies, applies the flag and registers connectionTask, whose kind-0 callbacks update the
 * fields here; onStop undoes all of it. Before a server failure is blamed on a host, pingGoogle
 * checks whether the device reaches the internet at all. onPingResult then settles the reports and
 * probe counts that were deferred while the ping ran. The fields are public and written both here
 * and by ConnectionTask, so the two must be changed together.
 */
package app.connectivity;

import analytics.Analytics;
import analytics.NoConnectionEvent;

import app.diagnostics.AppDependencies;
import app.diagnostics.EventTrackerFactory;
import app.diagnostics.RemoteConfigSource;
import app.diagnostics.SafeEventTracker;
import app.dispatch.ActionDispatcher;
import app.logging.EventTracker;
import app.navigation.ActionConsumer;
import app.places.ConnectionProcessor;
import app.places.EventSink;
import app.places.HttpClient;
import app.places.StringConverter;
import app.signup.MappingFunction;
import app.storage.PreferenceStore;

import app.core.ApplicationComponent;

import errors.ErrorLogger;

import app.rx.RxMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.PublishSubject;


import java.util.ArrayList;
import java.util.HashSet;

import listeners.VpnStateListener;

import plugins.ScreenLifecycle;

import reactive.Disposables;

import settings.ConfigHolder;
import app.remoteconfig.ConfigParsers;

import threading.MainHandler;

import vpn.VpnChecker;

import workers.TaskRunnable;

public final class ConnectivityMonitor implements ScreenLifecycle {
    public Disposable connectionSubscription;
    public Disposable pingSubscription;
    public Disposable resultSubscription;
    public Disposable timeoutSubscription;

    public HttpClient api;
    /**
     * Set on start and by ConnectionTask.onReset, and cleared after the first onError. While it is
     * set, a failure may still produce one no-connection report.
     */
    public boolean awaitingConnect;
    public MainHandler handler;
    /**
     * onStart and onStop both set it false. While it is false, every Analytics.track call and
     * trace stop in this class and in ConnectionTask is skipped.
     */
    public boolean hasSession;
    public EventSink analytics;
    public boolean analyticsEnabled;

    public PreferenceStore prefs;
    public VpnChecker vpnChecker;
    public EventTrackerFactory sessionFactory;
    public SafeEventTracker connectionTrace;
    public SafeEventTracker noConnectionTrace;
    public final EventTracker logger = EventTracker.forClass(ConnectivityMonitor.class);
    /**
     * Counts probes that failed while a ping was pending. recordFailedProbes(true) writes it into
     * the open traces; otherwise it is discarded.
     */
    public int failedProbeCount;
    /**
     * lastPingTime and lastPingOk hold the latest ping result, which pingGoogle reuses for 30
     * seconds. pinging blocks a second concurrent request.
     */
    public long lastPingTime;
    public boolean pinging;
    public boolean lastPingOk;
    /**
     * Set once the no-connection trace has been opened, and reset by this class's onStop.
     */
    public boolean noConnectionTracing;
    /**
     * applyAnalyticsFlag replaces this with the configured threshold, 1000 to 120000 ms, whenever
     * the flag changes.
     */
    public long noConnectionTimeoutMs = 30L;
    public boolean pingPending;

    /**
     * Holds the host descriptions from onSend whose failure awaits the ping result. Because it is
     * a set, a host that fails twice is held once.
     */
    public final HashSet pendingProbes = new HashSet();
    public boolean probeActive;
    public final TaskRunnable pingRunnable;
    public final ConnectionTask connectionTask;
    public String sessionTag;
    /**
     * True after the first successful connection since start; it stops onStarted from opening
     * another connection trace.
     */
    public boolean connectedOnce;
    public static final String ATTR_CONNECTION_WITH_VPN = "connection_with_vpn";

    public static final String EVENT_FAILED_CONNECTION_PROBES = "failed_connection_probes";

    public static final String EVENT_STARTED_CONNECTION_PROBES = "started_connection_probes";

    public ConnectivityMonitor() {
        // pingRunnable is the no-connection timeout: ConnectionTask.onStarted posts it, and its
        // onMessage and onStop remove it. connectionTask is the kind-0 listener that onStart
        // registers and onStop unregisters.
        TaskRunnable taskRunnable = new TaskRunnable(this, 15);
        this.pingRunnable = taskRunnable;
        this.connectionTask = new ConnectionTask(this, 0);
    }

    @Override
    public final void onStop(ApplicationComponent applicationComponent) {
        // Clears dependencies, traces, queued probes and flags, disposes all four subscriptions
        // and unregisters connectionTask. lastPingTime, lastPingOk, failedProbeCount,
        // awaitingConnect, noConnectionTimeoutMs and sessionTag keep their values. Resetting
        // analyticsEnabled makes the next applyAnalyticsFlag treat an enabled flag as a change and
        // resubscribe.
        this.hasSession = false;
        this.prefs = null;
        this.vpnChecker = null;
        this.api = null;
        this.handler = null;
        this.analytics = null;
        this.sessionFactory = null;
        this.connectionTrace = null;
        this.noConnectionTrace = null;
        this.pendingProbes.clear();
        this.pingPending = false;
        this.pinging = false;
        this.probeActive = false;
        this.connectedOnce = false;
        this.noConnectionTracing = false;
        Disposables.dispose(this.resultSubscription);
        Disposables.dispose(this.timeoutSubscription);
        Disposables.dispose(this.connectionSubscription);
        this.analyticsEnabled = false;
        Disposables.dispose(this.pingSubscription);
        applicationComponent.listenerHub.listeners.remove(this.connectionTask);
    }

    @Override
    public final void onStart(ApplicationComponent applicationComponent) {
        this.hasSession = false;
        this.prefs = applicationComponent.preferences;
        this.vpnChecker = applicationComponent.getVpnChecker();
        AppDependencies appDependencies = applicationComponent.dependencies;
        this.api = (HttpClient) appDependencies.httpClientProvider.get();
        this.handler = applicationComponent.getHandler();
        this.analytics = (EventSink) appDependencies.analyticsProvider.get();
        this.sessionFactory = (EventTrackerFactory) appDependencies.trackerFactoryProvider.get();
        // Starts armed, so the first failure after start can be reported.
        this.awaitingConnect = true;
        // The flag is applied before the settings subscription and before connectionTask is
        // registered, so the current flag already holds for the first callback.
        this.applyAnalyticsFlag(applicationComponent);
        // Disposed first, so a repeated start does not leave an older settings subscription
        // running.
        Disposables.dispose(this.resultSubscription);
        ConfigHolder configHolder = applicationComponent.getSettings();
        Observable observable = configHolder.changes;
        ActionConsumer actionConsumer = new ActionConsumer(1, this, applicationComponent);
        this.resultSubscription = observable.subscribe(actionConsumer);
        applicationComponent.addConnectionListener(this.connectionTask);
    }

    /**
     * Starts a HEAD request to google.com unless one is already running or a result
     * younger than 30 seconds exists. Returns false only when such a recent result is available.
     */
    public final boolean pingGoogle() {
        if (this.pinging) {
            return true;
        }
        // A negative difference, meaning lastPingTime lies in the future, is not treated as fresh.
        // Example: a result 12 s old returns false, while one 31 s old, or none at all
        // (lastPingTime 0), starts a request.
        long sinceLastPing = System.currentTimeMillis() - this.lastPingTime;
        if (sinceLastPing <= 30000L && sinceLastPing >= 0L) {
            return false;
        }
        // Set before the request is built, so every call until onPingResult sees a ping in
        // progress and returns true without a second request.
        this.pinging = true;
        this.logger.logInfo("Starting pinging google...");
        HttpClient httpClient = this.api;
        MappingFunction mappingFunction = new MappingFunction(0);
        ConnectionProcessor connectionProcessor = new ConnectionProcessor(httpClient, 4);
        Single single = httpClient.sendRequest("HEAD", "https://google.com", null, connectionProcessor);
        ConnectionProcessor connectionProcessor2 = new ConnectionProcessor(httpClient, 3);
        SingleMap singleMap = new SingleMap(single, connectionProcessor2);
        StringConverter stringConverter = new StringConverter(mappingFunction, 3);
        Single single2 = new SingleMap(singleMap, stringConverter);
        ProbeCallback probeCallback = new ProbeCallback(this, 0);
        ProbeCallback probeCallback2 = new ProbeCallback(this, 1);
        // The two callbacks are the Single's success and error consumers. The disposable is kept
        // so onStop or disabling analytics can cancel the request.
        this.pingSubscription = single2.subscribe(probeCallback, probeCallback2);
        return true;
    }

    public final void onPingResult(boolean success) {
        String message = "Google pinged successfully: " + success;
        this.logger.logInfo(message);
        // Stamps the result so pingGoogle can reuse it for the next 30 seconds.
        this.lastPingTime = System.currentTimeMillis();
        this.lastPingOk = success;
        // Writes the failed-probe count to the traces only on success; on failure the count is
        // just reset.
        this.recordFailedProbes(success);
        EventSink eventSink = this.analytics;
        if (eventSink != null) {
            eventSink.put("HAS_INTERNET", String.valueOf(success));
        }
        // Sends, once, the no-connection event that onError deferred, now with the actual ping
        // outcome.
        if (this.pingPending) {
            if (this.hasSession) {
                Analytics.track("DEV_Server_NoConnection", new NoConnectionEvent(this.sessionTag, success));
            }
            this.pingPending = false;
        }
        HashSet hashSet = this.pendingProbes;
        // On success, each queued host key is handed to ActionDispatcher over a copy of the set
        // during a session, and an active probe ends the no-connection trace. On failure, both
        // traces are dropped without being stopped.
        if (success) {
            if (this.hasSession) {
                ArrayList arrayList = new ArrayList(hashSet);
                arrayList.forEach(new ActionDispatcher(2));
            }
            if (this.probeActive) {
                this.endNoConnectionTrace();
            }
        } else {
            this.connectionTrace = null;
            this.noConnectionTrace = null;
            this.probeActive = false;
        }
        // The queue is cleared and pinging released whatever the result, so the next pingGoogle
        // can start a new request.
        hashSet.clear();
        this.pinging = false;
    }

    /**
     * Example: 3 failures then success writes 3 to each open trace and resets the count to 0,
     * while 3 failures then failure only resets it. A count of 0 or less returns at once.
     */
    public final void recordFailedProbes(boolean success) {
        if (this.failedProbeCount <= 0) return;

        if (success) {
            SafeEventTracker safeEventTracker = this.noConnectionTrace;
            if (safeEventTracker != null) {
                safeEventTracker.recordLong(EVENT_FAILED_CONNECTION_PROBES, this.failedProbeCount);
            }

            safeEventTracker = this.connectionTrace;
            if (safeEventTracker != null) {
                safeEventTracker.recordLong(EVENT_FAILED_CONNECTION_PROBES, this.failedProbeCount);
            }
        }
        this.failedProbeCount = 0;
    }

    /**
     * Does nothing without an open trace. Otherwise the trace is stopped with the VPN attribute
     * only during a session, and it is dropped and probeActive cleared either way.
     */
    public final void endNoConnectionTrace() {
        if (this.noConnectionTrace != null) {
            if (this.hasSession) {
                boolean vpnActive = this.vpnChecker.isVpnActive();
                this.noConnectionTrace.recordAttribute(ATTR_CONNECTION_WITH_VPN, String.valueOf(vpnActive));
                this.noConnectionTrace.stop();
            }
            this.noConnectionTrace = null;
            this.probeActive = false;
        }
    }

    public final void applyAnalyticsFlag(ApplicationComponent applicationComponent) {
        ConfigHolder configHolder = applicationComponent.getSettings();
        String flag = ((RemoteConfigSource) configHolder.source.remoteConfig).getString("enable_connection_analytics");
        boolean enabled = ConfigParsers.parseBoolean(flag, false);
        // The flag is parsed with false as its default. If it equals the current state, the method
        // returns, so repeated config events neither resubscribe nor clear state.
        if (enabled == this.analyticsEnabled) return;

        this.analyticsEnabled = enabled;
        Disposables.dispose(this.connectionSubscription);
        Disposables.dispose(this.timeoutSubscription);
        String threshold = ((RemoteConfigSource) configHolder.source.remoteConfig)
                .getString("performance_no_connection_trace_threshold_seconds");
        // Parsed with 30 as the default, then clamped to 1..120 seconds: "300" gives 120000 ms and
        // "0" gives 1000 ms.
        int thresholdSeconds = ConfigParsers.parseInt(30, threshold);
        if (thresholdSeconds < 1) {
            thresholdSeconds = 1;
        } else if (thresholdSeconds > 120) {
            thresholdSeconds = 120;
        }
        this.noConnectionTimeoutMs = thresholdSeconds * 1000L;
        // Enabling adds a VPN listener and subscribes to distinct session changes, with errors
        // logged. It also subscribes to the connection events that pass the RxMapper filter.
        if (this.analyticsEnabled) {
            VpnChecker vpnChecker = applicationComponent.getVpnChecker();
            vpnChecker.addListener(new VpnStateListener(this, 7));

            Observable observable = applicationComponent.sessionChanges;
            this.connectionSubscription = observable.distinctUntilChanged().subscribe(new ProbeCallback(this, 2), new ErrorLogger(5));

            RxMapper rxMapper = new RxMapper(10);
            PublishSubject publishSubject = applicationComponent.connectionEvents;
            ObservableFilter observableFilter = new ObservableFilter(publishSubject, rxMapper);
            ProbeCallback probeCallback = new ProbeCallback(this, 3);
            this.timeoutSubscription = observableFilter.subscribe(probeCallback);

            return;
        }
        // Disabling cancels any running ping and clears trace and probe state.
        Disposables.dispose(this.pingSubscription);
        this.pinging = false;
        this.noConnectionTrace = null;
        this.probeActive = false;
        this.connectionTrace = null;
        this.pingPending = false;
        this.pendingProbes.clear();
    }
}
