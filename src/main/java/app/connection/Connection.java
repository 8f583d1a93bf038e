/*
 * Tracks one dial attempt to a single candidate url and, once it is connected, watches its session
 * for idleness. connect posts a start notice, hands the url and session to the manager's dialer
 * and starts the idle watchdog in run. The session reports back through onEstablished, which
 * closes every rival attempt and hands the session to the manager's auth handler. close tears the
 * attempt down and removes it from the manager's shared set; when that set empties, close picks
 * the next backoff delay and asks the manager to dial again.
 */
package app.connection;

import app.severity.Level;
import app.logging.EventTracker;
import app.connection3.ConnectionHandler;
import app.payment.flow.EmptySupplier;
import app.protocol.PingMessage;
import app.search.DispatchingConsumer;
import app.urls.Candidate;
import app.thread.TaskHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Objects;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import preview.impl.TaggedDelegate;

public final class Connection implements Runnable {

    /**
     * Set once by close and never cleared. Once set, later close and run calls return early and
     * isCurrentSession rejects session events.
     */
    public boolean closed;
    public boolean connected;
    /**
     * Time onEstablished ran; close uses it to judge whether the connection lived longer than 10
     * s.
     */
    public long lastActivity;
    /**
     * True after the watchdog has pinged for the current lastSeen value; cleared when session
     * activity moves.
     */
    public boolean idleNotified;
    public long lastSeen;
    public final ConnectionManager manager;

    public final Candidate url;

    public final SocketConnection session;

    public Connection(final ConnectionManager manager, final Candidate url) {
        this.manager = manager;
        this.url = url;
        this.session = new SocketConnection(this, manager.config, url.endpoint);
    }

    /**
     * Guards session callbacks. An event from a socket other than this connection's own, or any
     * event after close, closes that socket and returns false; s only names the event for the log.
     */
    public final boolean isCurrentSession(final SocketConnection socketConnection, final String s) {
        final SocketConnection session = this.session;
        if (session != socketConnection) {
            final EventTracker logger = this.manager.logger;
            Object[] objects = new Object[]{s, socketConnection, session};
            logger.log(Level.ERROR, null, "{} event received from connection {} while caller is for another connection {}.",
                    objects);
            socketConnection.close();
            return false;
        }
        if (this.closed) {
            socketConnection.close();
            return false;
        }
        return true;
    }

    /**
     * Returns the supplier produced by clearing the session's handler when the connection had been
     * established, and a fresh EmptySupplier otherwise. A second call returns at once without side
     * effects.
     */
    public final Supplier close() {
        Supplier supplier = new EmptySupplier(19);
        if (this.closed) {
            return supplier;
        }
        final ConnectionManager manager = this.manager;
        // Cancels the idle watchdog, which is this object posted to the handler.
        manager.handler.removeCallbacks(this);
        this.closed = true;
        final SocketConnection socketConnection = this.session;
        socketConnection.close();
        final EventTracker logger = manager.logger;
        final Candidate url = this.url;
        logger.info("Remove caller on close. Url = {}, thread = {}", url.getUrl(), Thread.currentThread());
        manager.connections.remove(this);
        if (this.connected) {
            supplier = socketConnection.replaceHandler(null);
            final TaskHandler handler = manager.handler;
            final TaggedDelegate holder = manager.connectionHolder;
            handler.post(new DisconnectingTask(holder, 0));
        }
        else if (manager.started && !manager.verified) {
            // A failed attempt made before any connection was verified reports its url to every
            // listener.
            for (ClientListener listener : (CopyOnWriteArrayList<ClientListener>) ((CommunicationClient) manager.connectionHolder.delegate).listeners) {
                listener.onSend(url);
            }
        }
        if (manager.started && manager.connections.isEmpty()) {
            // The backoff index climbs one step and stops at the last delay: from 3 it goes to 4
            // (10000 ms), and from 4 it stays at 4.
            manager.retryIndex = Math.min(manager.retryIndex + 1, ConnectionManager.RETRY_DELAYS_MS.length - 1);
            if (this.connected) {
                // A connection that lived long enough resets the backoff.
                if (System.currentTimeMillis() > this.lastActivity + 10000L) {
                    manager.retryIndex = 0;
                }
            }
            else {
                // The last attempt failed without connecting. Listeners get the failure task, and
                // the saved url is dropped so the next dial tries every candidate.
                final TaskHandler handler = manager.handler;
                final TaggedDelegate holder = manager.connectionHolder;
                handler.post(new DisconnectingTask(holder, 1));
                manager.preferences.remove("succeededServerUrlDescription");
            }
            manager.scheduleDial(ConnectionManager.RETRY_DELAYS_MS[manager.retryIndex]);
        }
        return supplier;
    }

    public final void onEstablished(final SocketConnection socketConnection) {
        if (!this.isCurrentSession(socketConnection, "onVerified")) {
            return;
        }
        // A repeated establish event for the same session is ignored.
        if (this.connected) {
            return;
        }
        final ConnectionManager manager = this.manager;
        manager.verified = true;
        this.connected = true;
        this.lastActivity = System.currentTimeMillis();
        final Candidate url = this.url;
        Object[] objects = new Object[]{url.toString()};
        manager.logger.info("Connection to {} is established.", objects);
        final String s = url.toString();
        // Saved so that scheduleDial can later probe this url on its own.
        manager.preferences.putString("succeededServerUrlDescription", s);
        // Close every other pending connection before handing over.
        while (true) {
            // Each rival closes through close, which removes it from the set, so the loop ends.
            // This connection stays in the set, so those closes do not schedule a redial; because
            // verified is already true, they do not report onSend either.
            final Connection connection = (Connection) manager.connections.stream().filter(new ConnectionFilter(this, 0)).findAny().orElse(null);
            if (connection == null) {
                final ConnectingTask connectingTask = new ConnectingTask(this, 1);
                manager.handler.post(connectingTask);
                // Handover: the session's handler becomes whatever the manager's auth supplier
                // returns.
                socketConnection.replaceHandler((ConnectionHandler) manager.authSupplier.get());
                return;
            }
            connection.close();
        }
    }

    public final void connect() {
        final ConnectionManager manager = this.manager;
        manager.handler.post(new ConnectingTask(this, 0));
        final EventTracker logger = manager.logger;
        final Candidate url = this.url;
        logger.info("Start connecting to {}...", url.getUrl());
        // Dial errors go to the consumer and are then absorbed by onErrorComplete, so the
        // subscription itself does not end in an error.
        final Completable completable = manager.dialer.connect(url, this.session).doOnError(new DispatchingConsumer(this, 5));
        completable.onErrorComplete().subscribe();
        // Starts the idle watchdog right away, on the calling thread.
        this.run();
    }

    /**
     * Two connections are equal when their urls are equal, so two attempts to the same candidate
     * count as one in the manager's set.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (Connection.class == o.getClass()) {
                final Connection connection = (Connection) o;
                return this.url.equals(connection.url);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.url);
    }

    // Idle watchdog: pings once when idle, then closes unless the session asks to keep it.
    @Override
    public final void run() {
        if (this.closed) {
            return;
        }
        final SocketConnection session = this.session;
        long lastActive;
        // A pending heartbeat counts as activity happening now, which pushes the deadline forward.
        if (session.heartbeatPending) {
            lastActive = System.currentTimeMillis();
        } else {
            lastActive = session.lastActivity;
        }
        if (this.lastSeen != lastActive) {
            this.lastSeen = lastActive;
            this.idleNotified = false;
        }
        long checkInterval = ConnectionManager.IDLE_CHECK_MS;
        // The ping goes out one check interval before the 30 s timeout. If the interval were 5000
        // ms and last activity were at T, the ping would go out at T+25000; if nothing moves
        // lastSeen, the run at T+30000 then closes or keeps the connection.
        final long idleDeadline = ConnectionManager.IDLE_TIMEOUT_MS + lastActive - checkInterval;
        final long now = System.currentTimeMillis();
        final ConnectionManager manager = this.manager;
        if (now >= idleDeadline) {
            if (!this.idleNotified) {
                session.sendMessage(new PingMessage(Long.valueOf(System.currentTimeMillis())));
                this.idleNotified = true;
                manager.handler.postDelayed(this, checkInterval);
                return;
            }
            final Candidate url = this.url;
            if (session.keepIdleConnection) {
                manager.logger.info("Connection has been idle for {}ms. Keeping the idle connection to {} because of keepIdleConnection request.",
                        now - lastActive, url.toString());
                // Aligns the next run to the interval grid past the deadline: with a 5000 ms
                // interval and now 12000 ms past the deadline, 12000 % 5000 = 2000, so the wait is
                // 3000 ms.
                checkInterval -= (now - idleDeadline) % checkInterval;
                manager.handler.postDelayed(this, checkInterval);
                return;
            }
            manager.logger.info("Connection has been idle for {}ms. Closing the idle connection to {}.",
                    now - lastActive, url.toString());
            this.close();
        } else {
            manager.handler.postDelayed(this, idleDeadline - now);
        }
        // Reached after the close above or when the deadline is still ahead; clearing the flag
        // here lets the next idle period ping again.
        this.idleNotified = false;
    }
}
