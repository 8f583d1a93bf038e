/*
 * Wraps a ConnectionManager with a start/stop pair that acts only on a real change and reports the
 * change to registered ClientListener instances. The constructor builds the manager over the given
 * transport, registry, store, flags and task handler, and hands it the session as its config
 * through a lambda. start gives the manager the trip context, sets its retryIndex to 0 and
 * schedules a dial with no delay. stop removes the pending dial task and closes the manager's
 * connections, returning a Supplier built from the close results. The client's started flag and
 * the manager's own started flag are checked separately, so a repeated call only returns an empty
 * supplier.
 */
package app.connection;

import app.signup.TripContext;
import app.registry.FeatureRegistry;
import app.storage.PreferenceStore;
import app.session.GrowthSession;
import app.config.ClientConfig;
import app.holder.CallbackAdapter;
import workers.TaskRunnable;
import preview.impl.TaggedDelegate;
import app.features.FeatureFlags;
import app.thread.TaskHandler;
import app.payment.flow.EmptySupplier;
import app.logging.EventTracker;


import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * Communication client that starts and stops the client connection manager
 * and notifies registered listeners
 */
public final class CommunicationClient {
    public final ConnectionManager manager;
    public final ClientConfig clientConfig;

    public boolean started;
    public long retryDelay;
    public boolean paused;
    public boolean stopping;

    public final EventTracker log;
    /**
     * Copy-on-write, so the forEach calls in start and stop iterate a snapshot and never fail with
     * ConcurrentModificationException when listeners are added or removed at the same time.
     */
    public final CopyOnWriteArrayList<ClientListener> listeners;

    public CommunicationClient(PreferenceStore preferenceStore, FeatureFlags featureFlags, Transport transport, FeatureRegistry featureRegistry, GrowthSession clientConfig, TaskHandler handler) {
        this.log = EventTracker.getLogger(CommunicationClient.class);
        this.listeners = new CopyOnWriteArrayList<>();
        this.clientConfig = clientConfig;
        TaggedDelegate observer = new TaggedDelegate(this, 14);
        // The session itself handles each link that gets established.
        ConnectionManager connectionManager = new ConnectionManager(
                transport,
                featureRegistry,
                () -> clientConfig,
                handler,
                preferenceStore,
                featureFlags,
                observer);
        connectionManager.dialState = new CallbackAdapter(this, 26);
        this.manager = connectionManager;
    }

    public final void start(TripContext context) {
        if (!started) {
            log.info("Starting communication client...");
            started = true;
            // onStart fires before the manager is set up and onStarted after its first dial is
            // scheduled.
            listeners.forEach(listener -> listener.onStart());
            final ConnectionManager manager = this.manager;
            // The manager keeps its own started flag; if it is already running, its url source and
            // retry index are left as they are, but listeners are still notified.
            if (!manager.started) {
                manager.urlSource = context;
                manager.started = true;
                manager.retryIndex = 0;
                // With retryIndex at 0 and a 0 ms delay, the first dial is scheduled at once.
                manager.scheduleDial(0L);
            }
            listeners.forEach(listener -> listener.onStarted());
        }
    }

    public final Supplier stop() {
        final Supplier unbound;
        if (started) {
            started = false;
            ConnectionManager manager;
            log.info("Stopping communication client...");
            manager = this.manager;
            manager.logger.info("Stop ClientConnectionManager");
            if (manager.started) {
                ConnectionManager manager2 = manager;
                manager2.started = false;
                TaskRunnable dialTask = manager2.dialTask;
                // The scheduled dial is removed first so it cannot run while the existing
                // connections are being closed.
                manager2.handler.removeCallbacks(dialTask);
                ArrayList closeNotify = new ArrayList<>();
                Connection conn = (Connection) manager2.connections.stream().findAny().orElse(null);
                // closing a connection is expected to remove it from the manager's connections
                for (; conn != null; conn = (Connection) manager2.connections.stream().findAny().orElse(null)) {
                    // Each close result goes into the list the returned CloseAllSupplier is built
                    // from.
                    closeNotify.add(conn.close());
                }
                unbound = new CloseAllSupplier(closeNotify, 0);
            } else {
                unbound = new EmptySupplier(19);
            }
            // onStop fires whenever the client itself was started, even if the manager was no
            // longer running.
            listeners.forEach(listener -> listener.onStop());
        } else {
            unbound = new EmptySupplier(19);
        }
        return unbound;
    }
}
