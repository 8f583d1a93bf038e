/*
 * Builds log messages lazily, chosen by kind. Kind 0 reports an exception in an item of a
 * completable container, using the wrapped Supplier's value. Any other kind logs a socket
 * heartbeat with the connection's description. writeTo formats the message only when called and
 * passes it to the sink.
 */
package app.tracking;

import app.connection.SocketConnection;

import app.logs.FormattedMessage;
import app.logs.Loggable;

import app.logsinks.LogSink;

import java.util.function.Supplier;

public final class LoggingAdapter implements Loggable {
    public final int kind;
    public final Object source;

    public LoggingAdapter(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void writeTo(LogSink sink) {
        switch (this.kind) {
            case 0:
                buildMessage().writeTo(sink);
                return;
            default:
                buildMessage().writeTo(sink);
                return;
        }
    }

    public final FormattedMessage buildMessage() {
        Object obj = this.source;
        // The source is cast by kind, so it must be a Supplier for kind 0 and a SocketConnection
        // otherwise, or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                return new FormattedMessage("Exception happened in item of RxCompletableContainer: {}", new Object[] {((Supplier) obj).get()});
            default:
                return new FormattedMessage("<-- {} <--: <heartbeat>", new Object[] {((SocketConnection) obj).describe()});
        }
    }
}
