package app.transport;

import app.connection.SocketConnection;
import app.protocol.Message2;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The message channel of a signed-in session on the live link (connectionRef, set by attach).
 * deliver() records a message in the channel's subject (a ReplaySubject, so late subscribers get
 * every message of the session), tells the callback, and hands it to each listener (a Consumer of
 * messages) on the executor.
 */
public final class BaseConnection {

    /** Where the channel's messages go; the subject is replaced when a new session starts. */
    public static final class Channel {
        public Subject subject;
    }

    public final List listeners;
    public final Consumer callback;
    public final Executor executor;
    public final AtomicReference<SocketConnection> connectionRef = new AtomicReference<>();
    public final Channel channel = new Channel();

    public BaseConnection(List listeners, Subject subject, Consumer callback, Executor executor) {
        this.listeners = listeners;
        this.callback = callback;
        this.executor = executor;
        this.channel.subject = subject;
    }

    public void attach(SocketConnection connection) {
        connectionRef.set(connection);
    }

    public void deliver(Message2 message) throws Throwable {
        channel.subject.onNext(message);
        callback.accept(message);
        for (Object listener : listeners) {
            executor.execute(() -> {
                try {
                    ((Consumer) listener).accept(message);
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }
}
