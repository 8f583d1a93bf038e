/*
 * Routes connection-lifecycle callbacks to one of three targets chosen by kind. Kind 0 drives a
 * ConnectivityMonitor's probe counting, traces and connect or no-connection analytics. Kind 1 sets
 * an UpdateDialogPresenter's dismissal time, and kind 2 arms and fires a RetryScheduler's delayed
 * retry. A callback that a kind does not handle returns without effect. For kind 0, onStarted
 * opens traces, onSend and onPing count probes, then onMessage ends the round or onError reports
 * the failure; onReset re-arms the one-shot failure report and onStop discards probe state. All
 * mutable state lives on the target, and the task holds only kind and target.
 */
package app.connectivity;

import android.app.Activity;

import analytics.Analytics;
import analytics.ConnectedEvent;
import analytics.NoConnectionEvent;

import app.connection.ClientListener;
import app.connection2.ConnectionDescriber;
import app.diagnostics.SafeEventTracker;
import app.places.EventSink;
import app.signup.UpdateDialogPresenter;
import app.storage.PreferenceStore;

import app.util.CollectionUtils;

import events.HostErrorEvent;

import app.urls.Candidate;

import retry.RetryScheduler;

import passengerrouting.PassengerActivityRouter;

import base.PassengerRideScreenBase;

import threading.MainHandler;

import viewstate.ViewStateHolder;

public final class ConnectionTask extends ClientListener {
    /**
     * Selects which target type and which callback branches apply. It is not validated, and any
     * value other than 0, 1 or 2 turns every callback into a no-op.
     */
    public final int kind;
    /**
     * Each handled branch casts this to the type that matches kind, so a mismatched pair fails
     * with ClassCastException on the first handled callback.
     */
    public final Object target;

    public ConnectionTask(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onReset() {
        switch (this.kind) {
            // Re-arms the failure report. onError reports a no-connection at most once between
            // resets because it clears this flag.
            case 0: {
                ((ConnectivityMonitor) this.target).awaitingConnect = true;
                return;
            }
            // Kind 2 arms the retry: pending lets the next onError post one delayed retry. Any
            // retry already posted is removed first, so a reset never leaves two queued.
            case 2: {
                RetryScheduler retryScheduler = (RetryScheduler) this.target;
                retryScheduler.pending = true;
                retryScheduler.handler.removeCallbacks(retryScheduler.retryRunnable);
                // The router's pending value is cleared. When the current activity is a ride
                // screen, its presenter is dismissed; other activity types are left alone.
                PassengerActivityRouter activityRouter = (PassengerActivityRouter) retryScheduler.router;
                activityRouter.pending = null;
                Activity activity = activityRouter.activity;
                if (activity instanceof PassengerRideScreenBase) {
                    ((ViewStateHolder) ((PassengerRideScreenBase) activity).screenController.getValue()).presenter.dismiss();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onError() {
        switch (this.kind) {
            case 0: {
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
                // A failure is reported only while analytics are on and awaitingConnect is still
                // set. If pingGoogle returns true, a ping is running or was just started, so the
                // report is deferred through pingPending and onPingResult sends it with the fresh
                // result. If it returns false, a result under 30 seconds old exists and the event
                // is sent now with lastPingOk.
                if (connectivityMonitor.analyticsEnabled && connectivityMonitor.awaitingConnect) {
                    if (connectivityMonitor.pingGoogle()) {
                        connectivityMonitor.pingPending = true;
                    } else if (connectivityMonitor.hasSession) {
                        Analytics.track("DEV_Server_NoConnection", new NoConnectionEvent(connectivityMonitor.sessionTag, connectivityMonitor.lastPingOk));
                    }
                }
                // Cleared after the check whatever happened above, so further errors stay silent
                // until onReset or ConnectivityMonitor.onStart sets it again.
                if (connectivityMonitor.awaitingConnect) {
                    connectivityMonitor.awaitingConnect = false;
                }
                return;
            }
            case 2: {
                RetryScheduler retryScheduler = (RetryScheduler) this.target;
                // Only the first error after a reset schedules a retry. pending is consumed here,
                // and the runnable is posted 5000 ms later on the scheduler's handler.
                if (retryScheduler.pending) {
                    retryScheduler.pending = false;
                    retryScheduler.handler.postDelayed(retryScheduler.retryRunnable, 5000L);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onMessage(Candidate candidate) {
        if (this.kind == 0) {
            ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
            if (connectivityMonitor.analyticsEnabled) {
                // The describer's text feeds both the Connected event and the trace attribute. VPN
                // state is sampled once, so the event, the sink and the trace all report the same
                // value.
                String connectionsConst = ConnectionDescriber.describe(candidate);
                boolean vpnActive = connectivityMonitor.vpnChecker.isVpnActive();
                if (connectivityMonitor.hasSession) {
                    Analytics.track("DEV_Server_Connected", new ConnectedEvent(connectivityMonitor.sessionTag, connectionsConst, vpnActive));
                }
                EventSink eventSink = connectivityMonitor.analytics;
                if (eventSink != null) {
                    eventSink.put("CONNECTION_SERVER", candidate.getName());
                    connectivityMonitor.analytics.put("CONNECTION_WITH_VPN", String.valueOf(vpnActive));
                }
                // Writes any failed-probe count into the still-open traces before they are stopped
                // and nulled below, so the count is not lost.
                connectivityMonitor.recordFailedProbes(true);
                // connectionTrace is stopped with its attributes only during a session, but it is
                // dropped either way. With connectedOnce set below, onStarted will not create it
                // again until the monitor stops.
                SafeEventTracker safeEventTracker = connectivityMonitor.connectionTrace;
                if (safeEventTracker != null) {
                    if (connectivityMonitor.hasSession) {
                        safeEventTracker.recordAttribute("connection_type", connectionsConst);
                        connectivityMonitor.connectionTrace.recordAttribute("connection_with_vpn", String.valueOf(vpnActive));
                        connectivityMonitor.connectionTrace.stop();
                    }
                    connectivityMonitor.connectionTrace = null;
                }
                connectivityMonitor.endNoConnectionTrace();
                // Removes the no-connection timeout that onStarted posted, since a connection has
                // now been made.
                connectivityMonitor.handler.removeCallbacks(connectivityMonitor.pingRunnable);
                connectivityMonitor.connectedOnce = true;
            }
            // Reset even with analytics off, so the counter cannot carry over into the next
            // probing round.
            connectivityMonitor.failedProbeCount = 0;
        }
    }

    @Override
    public final void onPing() {
        if (this.kind == 0) {
            ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
            // Each probe start adds 1 to the started-probes counter on whichever of the two traces
            // is open.
            if (connectivityMonitor.analyticsEnabled) {
                SafeEventTracker safeEventTracker = connectivityMonitor.connectionTrace;
                if (safeEventTracker != null) {
                    safeEventTracker.recordLong(ConnectivityMonitor.EVENT_STARTED_CONNECTION_PROBES, 1L);
                }
                if ((safeEventTracker = connectivityMonitor.noConnectionTrace) != null) {
                    safeEventTracker.recordLong(ConnectivityMonitor.EVENT_STARTED_CONNECTION_PROBES, 1L);
                }
            }
        }
    }

    @Override
    public final void onSend(Candidate candidate) {
        if (this.kind == 0) {
            ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
            // Per-host failure handling runs only while analytics are on and no failure has been
            // reported since the last reset.
            if (connectivityMonitor.analyticsEnabled && connectivityMonitor.awaitingConnect) {
                // Host description: host(label)[connection type]
                StringBuilder stringBuilder = new StringBuilder(candidate.host);
                String label = candidate.label;
                if (label != null) {
                    stringBuilder.append("(");
                    stringBuilder.append(label);
                    stringBuilder.append(")");
                }
                String connectionsConst = ConnectionDescriber.describe(candidate);
                if (CollectionUtils.emptyToNull(connectionsConst) != null) {
                    stringBuilder.append("[");
                    stringBuilder.append(connectionsConst);
                    stringBuilder.append("]");
                }
                // Example: host h, label L and a non-empty description T give the key h(L)[T]. A
                // null label and an empty description give just h.
                String dataKey = stringBuilder.toString();
                // While a ping is running or was just started, the failure is counted and the key
                // is queued in pendingProbes for onPingResult to settle. With a fresh result, the
                // failure is recorded on the traces and reported per host only if the last ping
                // succeeded. When the last ping failed, this failure is not recorded at all.
                if (connectivityMonitor.pingGoogle()) {
                    ++connectivityMonitor.failedProbeCount;
                    connectivityMonitor.pendingProbes.add(dataKey);
                } else if (connectivityMonitor.lastPingOk) {
                    SafeEventTracker safeEventTracker = connectivityMonitor.connectionTrace;
                    if (safeEventTracker != null) {
                        safeEventTracker.recordLong("failed_connection_probes", 1L);
                    }
                    if ((safeEventTracker = connectivityMonitor.noConnectionTrace) != null) {
                        safeEventTracker.recordLong("failed_connection_probes", 1L);
                    }
                    if (connectivityMonitor.hasSession) {
                        Analytics.track("DEV_Server_Host_NoConnection", new HostErrorEvent(dataKey, 2));
                    }
                }
            }
        }
    }

    @Override
    public final void onStarted() {
        if (this.kind == 0) {
            ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
            // Each start begins a fresh probing round, so the failure counter and probeActive are
            // reset before any trace is opened.
            connectivityMonitor.failedProbeCount = 0;
            connectivityMonitor.probeActive = false;
            // Work is needed only if no connection has been made since the monitor started, or if
            // the no-connection trace has not been opened in this cycle.
            if (connectivityMonitor.analyticsEnabled
                    && (!connectivityMonitor.connectedOnce || !connectivityMonitor.noConnectionTracing)) {
                String coldUrlSearch;
                PreferenceStore prefs = connectivityMonitor.prefs;
                if (prefs != null) {
                    // cold_url_search is "true" when no last connected resolved URL is stored
                    // (null or empty), "false" when one is stored, and "unknown" when there is no
                    // preference store.
                    coldUrlSearch = String.valueOf(CollectionUtils.emptyToNull(prefs.getString("prefLastConnectedResolvedUrl")) == null);
                } else {
                    coldUrlSearch = "unknown";
                }
                // Before the first connection, every start replaces connectionTrace with a new
                // trace.
                if (!connectivityMonitor.connectedOnce) {
                    connectivityMonitor.connectionTrace = connectivityMonitor.sessionFactory.create("establish_connection");
                    connectivityMonitor.connectionTrace.recordAttribute("cold_url_search", coldUrlSearch);
                    connectivityMonitor.connectionTrace.recordEvent("failed_connection_probes");
                    connectivityMonitor.connectionTrace.recordEvent(ConnectivityMonitor.EVENT_STARTED_CONNECTION_PROBES);
                }
                // The no-connection trace is opened once, guarded by noConnectionTracing. The
                // monitor's pingRunnable is posted to run after noConnectionTimeoutMs unless
                // onMessage or onStop removes it first.
                if (!connectivityMonitor.noConnectionTracing) {
                    connectivityMonitor.noConnectionTracing = true;
                    connectivityMonitor.noConnectionTrace = connectivityMonitor.sessionFactory.create("no_connection");
                    connectivityMonitor.noConnectionTrace.recordAttribute("cold_url_search", coldUrlSearch);
                    connectivityMonitor.noConnectionTrace.recordEvent("failed_connection_probes");
                    connectivityMonitor.noConnectionTrace.recordEvent(ConnectivityMonitor.EVENT_STARTED_CONNECTION_PROBES);
                    MainHandler mainHandler = connectivityMonitor.handler;
                    long timeoutMs = connectivityMonitor.noConnectionTimeoutMs;
                    mainHandler.postDelayed(connectivityMonitor.pingRunnable, timeoutMs);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        if (this.kind == 0) {
            ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
            // Drops the traces without stopping them and clears queued probes. connectedOnce and
            // noConnectionTracing are not reset, so a later onStarted reopens neither trace they
            // guard.
            connectivityMonitor.failedProbeCount = 0;
            connectivityMonitor.connectionTrace = null;
            connectivityMonitor.noConnectionTrace = null;
            connectivityMonitor.probeActive = false;
            connectivityMonitor.pingPending = false;
            connectivityMonitor.pendingProbes.clear();
            connectivityMonitor.handler.removeCallbacks(connectivityMonitor.pingRunnable);
        }
    }

    @Override
    public final void onTimeout(long delayMs) {
        if (this.kind == 1) {
            // The dismissal time is absolute: a delay of 60000 ms at wall-clock time t gives t +
            // 60000. That value is stored on the presenter and handed to its timer.
            Long dismissedAt = System.currentTimeMillis() + delayMs;
            UpdateDialogPresenter updateDialogPresenter = (UpdateDialogPresenter) this.target;
            updateDialogPresenter.dismissedAt = dismissedAt;
            updateDialogPresenter.timer.schedule(updateDialogPresenter.dismissedAt);
        }
    }
}
