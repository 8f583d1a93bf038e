package app.connection;

import app.concurrent.LockedValue;
import app.config.ClientConfig;
import app.connection3.ConnectionHandler;
import app.connection3.RangeJob;
import app.errors.ConnectionException;
import app.protocol.EnvelopeBatch;
import app.protocol.Message2;
import app.protocol.ResponseMessage;
import app.protocol.TimestampMessage;
import app.timesync.TimeSyncer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * The client end of the server link: sends requests in envelopes over the attached connection,
 * matches the server's responses to them, hands other messages to handleMessage, and keeps the
 * estimate of the server clock. Subclasses say what happens when the link starts, stops and fails.
 */
public abstract class ApiService extends ConnectionHandler implements ClientConfig, api.ApiClient {
    public final Scheduler scheduler;
    public final int bufferSize;
    public final AtomicReference<ConnectionState> state = new AtomicReference<>(ConnectionState.DISCONNECTED);
    public final BehaviorSubject<ConnectionState> stateSubject = BehaviorSubject.createDefault(ConnectionState.DISCONNECTED);
    /** The connection loop now running, or null. */
    public final AtomicReference<Object> activeLoop = new AtomicReference<>();
    public final LockedValue<PendingJobs> pendingJobs = new LockedValue<>(new PendingJobs());
    public final AtomicInteger retryCount = new AtomicInteger();
    public final TimeSyncer timeSyncer = new TimeSyncer();

    private final AtomicLong nextIndex = new AtomicLong(1L);
    private final Map<Long, MaybeSubject<Message2>> awaiting = new ConcurrentHashMap<>();
    /** Local time the current link was opened, the earliest the server can have sent on it. */
    private volatile long linkOpenedAt;
    /** The connection loop's job runner (its publisher runs the link's jobs one at a time), or null between loops. */
    public volatile app.connection3.JobCoordinator actor;

    protected ApiService(Scheduler scheduler, int bufferSize) {
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    /** The link is up: what to do first (e.g. sign in). */
    public abstract Completable onStart();

    /** The link went down. */
    public abstract void onStop();

    /** The link reported an error. */
    public abstract Completable onFailure(Throwable error);

    /** A message from the server that is not a response to a request. */
    public abstract Completable handleMessage(Message2 message);

    public void onStateChanged(ConnectionState newState) {
        stateSubject.onNext(newState);
    }

    /** Called after a server clock measurement; changed tells whether the range moved. */
    public void onTimeSyncUpdated(boolean changed) {
        if (changed) {
            logger.debug("Server clock offset now {} ms.", timeSyncer.delta());
        }
    }

    @Override
    public void onConnected(SocketConnection connection) {
        super.onConnected(connection);
        linkOpenedAt = connection.lastActivity;
        // A connection loop: its jobs, the waiting ones first, run one at a time (LazyResultSupplier 5); the loop is the active one first.
        app.connection3.JobCoordinator loop;
        synchronized (pendingJobs) {
            java.util.List<app.connection3.ConnectionJob> waiting = new ArrayList<>(pendingJobs.value);
            pendingJobs.value.clear();
            loop = actor = new app.connection3.JobCoordinator(new app.connection3.JobPublisher(io.reactivex.rxjava3.core.Observable.fromIterable(waiting),
                    new app.payment.flow.FunctionMapper(this, 22), logger));
            waiting.forEach(job -> logger.log(app.severity.Level.TRACE, null, new app.connection3.ConnectionJobLogger(loop.publisher, job, 1)));
        }
        dispatcher.subscribe(Completable.defer(new app.config.LazyResultSupplier(loop, 5)), logger, "connection loop");
        submit(new app.connection3.LoopConnectedJob(new app.connection3.ConnectionReference(connection)));
        dispatcher.subscribe(onStart(), logger, "onStart");
    }

    /** Runs the job on the connection loop after the jobs before it; between loops it waits for the next one. */
    public void submit(app.connection3.ConnectionJob job) {
        synchronized (pendingJobs) {
            if (actor != null) {
                actor.publisher.submit(job);
            } else {
                pendingJobs.value.add(job);
            }
        }
    }

    @Override
    public void onDisconnected(SocketConnection connection) {
        super.onDisconnected(connection);
        failAwaiting(new ConnectionException("Connection to " + connection + " closed."));
        onStop();
        // The loop ends: its work streams and its publisher close, and it is no longer the active one.
        app.connection3.JobCoordinator loop;
        synchronized (pendingJobs) {
            loop = actor;
            actor = null;
        }
        if (loop != null) {
            dispatcher.subscribe((Completable) new app.connection3.ActionFunction(loop, 1).get(), logger, "connection loop end");
        }
        new app.connection3.LoopTask(this, 0).run();
        try {
            new app.connection3.LoopTask(this, 2).run();
        } catch (Throwable e) {
            logger.error(e);
        }
        onStateChanged(ConnectionState.DISCONNECTED);
    }

    @Override
    public void onMessage(SocketConnection connection, Message2 message) {
        if (message instanceof EnvelopeBatch) {
            for (Message2 inner : ((EnvelopeBatch) message).messages) {
                if (inner != null) {
                    onMessage(connection, inner);
                }
            }
        } else if (message instanceof ResponseMessage) {
            ResponseMessage response = (ResponseMessage) message;
            MaybeSubject<Message2> waiting = awaiting.remove(response.requestId);
            if (waiting == null) {
                logger.warn("Response to unknown request {}.", response.requestId);
            } else if (response.payload != null) {
                waiting.onSuccess(response.payload);
            } else {
                waiting.onComplete();
            }
        } else if (message instanceof TimestampMessage) {
            // The server stamped it after the link opened and before it arrived, so the offset
            // lies in [stamp - now, stamp - linkOpenedAt].
            long now = System.currentTimeMillis();
            long opened = Math.min(linkOpenedAt, now);
            long stamp = ((TimestampMessage) message).timestamp;
            submit(new app.connection3.DynamicJob(0, new RangeJob(now - opened, stamp - opened), (Supplier) () -> "clock sync " + stamp));
        } else {
            dispatcher.subscribe(handleMessage(message), logger, "handleMessage");
        }
    }

    @Override
    public void onConnectionError(String message, ConnectionException error) {
        dispatcher.subscribe(onFailure(error), logger, "onFailure");
    }

    /**
     * Sends the message as a request in its own envelope; emits the server's answer, or completes
     * empty when the answer carries nothing. Fails when there is no link.
     */
    public Maybe send(Message2 message) {
        return Maybe.defer(() -> {
            SocketConnection connection = attachedConnection.get();
            if (connection == null) {
                return Maybe.error(new ConnectionException("Not connected."));
            }
            long index = nextIndex.getAndIncrement();
            EnvelopeBatch envelope = new EnvelopeBatch();
            envelope.id = index;
            envelope.request = true;
            envelope.baseIndex = index;
            envelope.messages = new ArrayList<>(Collections.singletonList(message));
            MaybeSubject<Message2> answer = MaybeSubject.create();
            awaiting.put(index, answer);
            if (!connection.sendMessage(envelope)) {
                awaiting.remove(index);
                return Maybe.error(new ConnectionException("Sending to " + connection + " failed."));
            }
            return answer;
        });
    }

    /** Sends a request (a Message2) as api.ApiClient: completes once the server answered. */
    public Completable send(Object request) {
        return send((Message2) request).ignoreElement();
    }

    /** Sends a request (a Message2) as api.ApiClient: the server's answer; fails on an empty one. */
    @SuppressWarnings("unchecked")
    public io.reactivex.rxjava3.core.Single<Object> request(Object request) {
        return send((Message2) request).toSingle();
    }

    /** Sends an envelope the caller built, without waiting for answers. Fails when there is no link. */
    public Completable sendEnvelope(EnvelopeBatch envelope) {
        return Completable.defer(() -> {
            SocketConnection connection = attachedConnection.get();
            if (connection == null) {
                return Completable.error(new ConnectionException("Not connected."));
            }
            if (!connection.sendMessage(envelope)) {
                return Completable.error(new ConnectionException("Sending to " + connection + " failed."));
            }
            return Completable.complete();
        });
    }

    @Override
    public Completable sendRequest(Message2 request, Supplier description) {
        return send(request).ignoreElement()
                .doOnError(error -> logger.warn("Request {} failed.", description.get(), error));
    }

    /** Detaches from the link and fails the requests still waiting for an answer. */
    public Completable shutdown() {
        return Completable.fromAction(() -> {
            SocketConnection connection = attachedConnection.getAndSet(null);
            failAwaiting(new ConnectionException("Client shut down."));
            if (connection != null) {
                connection.close();
            }
        });
    }

    /** No server could be reached: requests waiting for an answer fail now instead of hanging. */
    @Override
    public void invalidate() {
        failAwaiting(new ConnectionException("No server could be reached."));
    }

    private void failAwaiting(Throwable error) {
        for (Long index : new ArrayList<>(awaiting.keySet())) {
            MaybeSubject<Message2> waiting = awaiting.remove(index);
            if (waiting != null) {
                waiting.onError(error);
            }
        }
    }
}
