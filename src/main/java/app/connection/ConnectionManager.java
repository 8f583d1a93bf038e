/*
 * Owns the set of live connection attempts and decides when to dial and which urls to try. A
 * nonzero delay makes scheduleDial post its dial task after that delay and tell the client's
 * listeners. A delay of 0 creates a Connection for each candidate url not already being tried.
 * Connection.close feeds back through retryIndex and calls scheduleDial again when the set
 * empties; all state here is public fields that Connection reads and writes.
 */
package app.connection;

import app.diagnostics.RemoteConfigSource;
import app.features.FeatureFlags;
import app.remoteconfig.ConfigParsers;
import app.holder.CallbackAdapter;
import app.logging.EventTracker;
import app.payment.mapping.SwitchFunction;
import app.registry.FeatureRegistry;
import app.urls.Candidate;
import app.socket.SocketConfig;
import app.server.UrlRegistry;
import app.signup.TripContext;
import app.storage.PreferenceStore;
import app.thread.TaskHandler;
import app.ui.panel.ExpandablePanel;
import app.util.CollectionUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import preview.impl.TaggedDelegate;

import workers.TaskRunnable;

public final class ConnectionManager {

    // Backoff delays, indexed by retryIndex.
    public static final long[] RETRY_DELAYS_MS = {0L, 1000L, 3000L, 5000L, 10000L};
    /**
     * The idle timeout is fixed at 30 s; the check interval is read once from the shared
     * SocketConfig when the class loads.
     */
    public static final long IDLE_TIMEOUT_MS;
    public static final long IDLE_CHECK_MS;

    /**
     * When set, its target client receives retry delays and onTimeout notices.
     */
    public CallbackAdapter dialState;
    /**
     * Source of candidate urls; scheduleDial does nothing while it is null.
     */
    public TripContext urlSource;
    public boolean started;
    /**
     * Set when any connection is established; cleared by a 0 ms dial when no connections are left.
     */
    public boolean verified;
    public boolean stopped;
    public int retryIndex;

    public final EventTracker logger = EventTracker.create(ConnectionManager.class);
    /**
     * Backed by a ConcurrentHashMap; membership uses Connection.equals, so the set holds one entry
     * per url.
     */
    public final Set connections = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Transport dialer;
    public final ExpandablePanel config;
    public final Supplier authSupplier;
    public final TaskHandler handler;
    public final PreferenceStore preferences;
    public final FeatureFlags featureFlags;
    public final TaggedDelegate connectionHolder;
    public final TaskRunnable dialTask;

    static {
        final SocketConfig socketConfig = SocketConfig.shared;
        IDLE_TIMEOUT_MS = 30000L;
        IDLE_CHECK_MS = socketConfig.checkInterval;
    }

    public ConnectionManager(final Transport dialer, final FeatureRegistry config, final Supplier authSupplier, final TaskHandler handler, final PreferenceStore preferenceStore, final FeatureFlags featureFlags, final TaggedDelegate connectionHolder) {
        this.dialer = dialer;
        this.config = config;
        this.authSupplier = authSupplier;
        this.handler = handler;
        this.preferences = preferenceStore;
        this.featureFlags = featureFlags;
        this.connectionHolder = connectionHolder;
        this.dialTask = new TaskRunnable(this, 20);
        dialer.reset();
    }

    /**
     * Removing the pending dial task first keeps at most one queued, and a stopped manager queues
     * none.
     */
    public final void scheduleDial(long n) {
        int index = 0;
        if (this.urlSource == null) {
            return;
        }
        final TaskHandler handler = this.handler;
        final TaskRunnable dialTask = this.dialTask;
        handler.removeCallbacks(dialTask);
        if (this.stopped) {
            return;
        }
        final EventTracker logger = this.logger;
        if (n != 0L) {
            // This is a listener notice only; the delay itself is applied by postDelayed below.
            final CallbackAdapter adapter = this.dialState;
            if (adapter != null) {
                final CommunicationClient client = (CommunicationClient) adapter.target;
                client.retryDelay = n;
                for (ClientListener listener : (CopyOnWriteArrayList<ClientListener>) client.listeners) {
                    listener.onTimeout(n);
                }
            }
            logger.info("Next dial in {} ms.", n);
            handler.postDelayed(dialTask, n);
        }
        else {
            final Set connections = this.connections;
            if (connections.isEmpty()) {
                this.verified = false;
            }
            final Candidate[] candidates = ((UrlRegistry) this.urlSource.value).urls;
            if (candidates.length == 0) {
                logger.warn("No urls provided for connection.");
                return;
            }
            logger.debug("Starting dial with available urls: " + CollectionUtils.join(Arrays.asList(candidates), ", ", new SwitchFunction(11)) + ".");
            // Probe only the last successful url when it is still offered.
            if (ConfigParsers.parseBoolean(((RemoteConfigSource) this.featureFlags.configHolder.source).getString("enable_single_connection_probe_on_saved_url"), true)) {
                final String savedUrl = this.preferences.getString("succeededServerUrlDescription");
                if (savedUrl != null) {
                    for (Candidate candidate : candidates) {
                        // Candidates are matched to the saved value by toString, the same text
                        // that onEstablished saved. If none match, the loop falls through and
                        // every candidate is dialled.
                        if (candidate.toString().equals(savedUrl)) {
                            final Connection connection = new Connection(this, candidate);
                            if (!connections.contains(connection)) {
                                connections.add(connection);
                                connection.connect();
                            }
                            // Returns even when that url is already in the set, so no other
                            // candidate is tried on this pass.
                            return;
                        }
                    }
                }
            }
            // All new connections join the set before any connect runs. A close during one connect
            // therefore cannot find the set empty while the rest are still waiting to be added.
            final ArrayList list = new ArrayList<>(candidates.length);
            final int length = candidates.length;
            for (; index < length; index++) {
                final Candidate candidate = candidates[index];
                final Connection connection = new Connection(this, candidate);
                if (!connections.contains(connection)) {
                    connections.add(connection);
                    list.add(connection);
                }
            }
            for (Connection connection : (ArrayList<Connection>) list) {
                connection.connect();
            }
        }
    }
}
