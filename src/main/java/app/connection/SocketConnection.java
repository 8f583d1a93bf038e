/*
 * Follows one socket session through three states and passes socket callbacks to the attached
 * ConnectionHandler and the owning Connection. onStart moves INIT to CONNECTING and records the
 * socket, onComplete moves to CONNECTED, tells the handler and sends a timestamp message, and
 * onTimeout returns to INIT. A callback for another socket or in the wrong state is logged and
 * rejected with IllegalStateException. Incoming text, heartbeats and binary messages are accepted
 * only while CONNECTED. They reach the handler under this object's lock, and a failure while
 * handling them closes the connection. lastActivity and heartbeatPending record when inbound
 * traffic was last handled.
 */
package app.connection;

import app.connection3.ConnectionHandler;
import app.connection3.HeartbeatRequest;
import app.codec.HandlerSupplier;
import app.payment.flow.EmptySupplier;
import app.tracking.LoggingAdapter;
import app.log.ProcessListener;
import app.log.SocketSession;
import app.log.ReportEvent;
import app.log.EnvReportEvent;
import app.wrapper.MultiRoleWrapper;
import app.ui.panel.ExpandablePanel;
import app.places.ConstantSupplier;
import app.logging.EventTracker;
import app.severity.Level;
import app.errors.ConnectionException;
import app.encoding.EncodingException;
import app.util.CollectionUtils;
import app.protocol.ResponseMessage;
import app.protocol.TimestampMessage;
import app.protocol.EnvelopeBatch;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.protocol.MissingFieldException;
import app.support.StateNames;

import io.reactivex.rxjava3.core.Completable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Socket-backed connection that passes socket events to the attached {@link ConnectionHandler}.
 */
public final class SocketConnection implements ProcessListener {
    public EventTracker log = EventTracker.getLogger(SocketConnection.class);

    /**
     * Used only as a label; describe() appends "[Closed]" to it while no socket is attached.
     */
    public final String endpoint;
    public final ExpandablePanel messageFactory;
    /**
     * States move INIT to CONNECTING in onStart, CONNECTING to CONNECTED in onComplete, and
     * CONNECTED back to INIT in onTimeout; onCancel is accepted only in INIT or CONNECTING.
     */
    private static final int INIT = 3, CONNECTING = 1, CONNECTED = 2;
    public int state = INIT; //3 = INIT, 1 = CONNECTING, 2 = CONNECTED

    /**
     * Set by close() and never cleared, so a second close() does nothing; it also silences the "no
     * connectionHandler" errors for traffic that arrives while closing.
     */
    public boolean closing = false;
    public final Connection listener;
    /**
     * Set by onStart and cleared only by onCancel; each socket callback compares its argument with
     * this reference and rejects events from any other session.
     */
    public SocketSession socket;
    /**
     * Wall-clock milliseconds of the last construction, open, connect or handled inbound event.
     */
    public long lastActivity;
    /**
     * True only while an inbound event is being handled: set just before dispatch and cleared by
     * resetHeartbeat in each finally block.
     */
    public boolean heartbeatPending;

    /**
     * Changed through replaceHandler; while null, inbound traffic is dropped and logged as
     * unhandled unless closing.
     */
    public ConnectionHandler handler;

    /** Set by the handler while it wants the link kept open even when idle. */
    public volatile boolean keepIdleConnection;

    /**
     * Constructs the socket connection
     *
     * @param factory      MessageFactory to use for decoding incoming messages
     * @param endpoint     name used to describe this connection
     * @param listener     call back
     */
    public SocketConnection(Connection listener, ExpandablePanel factory, String endpoint) {
        super();
        this.messageFactory = factory;
        this.listener = listener;
        this.endpoint = endpoint;
        this.handler = null;
        this.heartbeatPending = false;
        this.lastActivity = 0L;
        this.initialized = false;
        // Replaces the 0 assigned above, so a new connection counts as active from the moment it
        // is built.
        this.lastActivity = System.currentTimeMillis();
    }

    public boolean initialized;

    /**
     * Only marks closing and asks the session to close; state and socket are left for the socket
     * callbacks to change.
     */
    public void close() {
        if (closing == false) {
            closing = true;
            SocketSession toClose = socket;
            log.info("Closing connection with "+describe());
            if (toClose != null) {
                toClose.close();
            } else {
                log.debug("No socket to close");
            }
        }
    }

    @Override
    public void onStart(SocketSession socketOnOpen) {
        // Refreshed even when the call below is then rejected.
        lastActivity = System.currentTimeMillis();
        // Accepts an open only once, while no socket is recorded and the state is INIT; a repeated
        // or late open throws instead of replacing the socket.
        if (socket == null && socketOnOpen != null && state == INIT) {
            state = CONNECTING;
            socket = socketOnOpen;
            final Connection listener = this.listener;
            if (listener != null) {
                listener.isCurrentSession(this, "onOpen");
            }
        } else {
            String message = "Wrong socket call onOpen("+ socketOnOpen +"), currentSocket="+socket+" currentState="+StateNames.nameOf(state);
            log.error(message);
            throw new IllegalStateException(message);
        }
    }

    @Override
    public void onStop(SocketSession socketOnHeartbeat) {
        final Connection listener = this.listener;
        if (listener != null) {
            // The owning Connection hears of the event before the state check, even if the
            // heartbeat is then rejected.
            listener.onEstablished(this);
        }
        if (socket != null && socket == socketOnHeartbeat && state == CONNECTED) {
            try {
                heartbeatPending = true;
                // handleHeartbeat rethrows its failures, so any error ends here and closes the
                // connection; the finally block still clears heartbeatPending and refreshes
                // lastActivity.
                handleHeartbeat();
            } catch (Throwable t) {
                log.error("Error while handling heartbeat message.", t);
                close();
            } finally {
                resetHeartbeat();
            }
        } else {
            String message = "Skipped heartbeat message cause socket is not connected, onDataReceived(" + socketOnHeartbeat + "), currentSocket=" + socket + ", currentState=" + StateNames.nameOf(state);
            log.error(message);
            throw new IllegalStateException(message);
        }
    }

    @Override
    public void onLine(SocketSession socketOnText, String text) {
        final Connection listener = this.listener;
        if (listener != null) {
            // As with heartbeats, the listener is told before the socket and state are checked.
            listener.onEstablished(this);
        }
        if (socket != null && socket == socketOnText && state == CONNECTED) {
            try {
                heartbeatPending = true;
                deliverText(text);
            } catch (Throwable t) {
                log.error("Error while handling text message: " + text + ".", t);
                close();
            } finally {
                resetHeartbeat();
            }
        } else {
            String message = "Skipped text message cause socket is not connected, onDataReceived(" + socketOnText + "), currentSocket=" + socket + ", currentState=" + StateNames.nameOf(state) + ", text=" + text;
            log.error(message);
            throw new IllegalStateException(message);
        }
    }

    @Override
    public void onStream(SocketSession socketOnData, InputStream data) {
        final Connection listener = this.listener;
        if (listener != null) {
            listener.onEstablished(this);
        }
        Message2 message;
        try {
            final ExpandablePanel messageFactory = this.messageFactory;
            if (messageFactory != null) {
                // Decoding happens before the state check, so a decode failure closes the
                // connection and returns quietly even when the socket or state would have been
                // rejected.
                message = new MessageReader(data).decode(messageFactory);
            } else {
                throw new RuntimeException("WebSocket data is received from connection without MessageFactory specified.");
            }
        } catch (Throwable t) { //can not read and decode message, then only close the connection
            log.warn("Error while reading input stream for decoding.", t);
            close();
            return;
        }
        if (socket != null && socket == socketOnData && state == CONNECTED) {
            try {
                heartbeatPending = true;
                // deliverMessage rethrows handler failures as RuntimeException, which this catch
                // turns into a close.
                deliverMessage(message);
            } catch (Throwable t) { //received message can not be handled, then only close the connection
                log.error("Error while handling binary message: " + message + ".", t);
                close();
            } finally {
                resetHeartbeat();
            }
        } else {
            String message1 = "Skipped binary message cause socket is not connected, onDataReceived(" + socketOnData + "), currentSocket=" + socket + ", currentState=" + StateNames.nameOf(state) + ", message=" + message;
            log.error(message1);
            throw new IllegalStateException(message1);
        }
    }

    @Override
    public void onError(SocketSession socketOnError, Throwable ex) {
        final ConnectionHandler handler = this.handler;
        // Only a ConnectionException reaches the handler; any other throwable, or a missing
        // handler, is ignored.
        if (handler != null && ex instanceof ConnectionException) {
            ConnectionException error = (ConnectionException) ex;
            AtomicReference attached = handler.attachedConnection;
            // The handler must be attached to this very connection; otherwise a RuntimeException
            // is thrown and the error is not reported to it.
            if (attached.get() != this) {
                String message = EventTracker.format("Handler {} is attached to a connection {}, but received error event from another connection {}.",
                        handler, attached, this);
                handler.logger.error(message);
                throw new RuntimeException(message);
            }
            handler.onConnectionError(error.getMessage(), error);
        }
    }

    @Override
    public void onCancel(SocketSession socketOnClosed) {
        // INIT is accepted too because onTimeout returns to INIT but keeps the socket, so a close
        // after a disconnect is still matched to this session.
        if (socket != null && socket == socketOnClosed && (state == INIT || state == CONNECTING)) {
            // Dropping the reference makes describe() report the connection as closed.
            socket = null;
            final Connection listener = this.listener;
            if (listener != null) {
                // The listener is closed only if it still treats this as its current session.
                if (listener.isCurrentSession(this, "onClosed")) {
                    listener.close();
                }
            }
        } else {
            String message = "Wrong call onClosed(" + socketOnClosed + "), currentSocket=" + socket + " currentState=" + StateNames.nameOf(state);
            log.error(message);
            throw new IllegalStateException(message);
        }
    }

    @Override
    public void onComplete(SocketSession socketOnConnected) {
        lastActivity = System.currentTimeMillis();
        if (socket != null && socket == socketOnConnected && state == CONNECTING) {
            // The state change and handler notification share the lock used by deliverMessage and
            // replaceHandler, so a handler being swapped or fed a message never sees a half-made
            // transition.
            synchronized (this) {
                state = CONNECTED;
                ConnectionHandler handler = this.handler;
                if (handler != null) {
                    handler.onConnected(this);
                }
            }
            final Connection listener = this.listener;
            if (listener != null) {
                if (listener.isCurrentSession(this, "onConnected")) {
                    // Sent after the state is CONNECTED, since sendMessage accepts nothing
                    // earlier, and only if the listener still treats this as its current session.
                    sendMessage(new TimestampMessage(System.currentTimeMillis()));
                }
            }
        } else {
            String message = "Wrong socket call onConnected(" + socketOnConnected + "), currentSocket=" + socket + " currentState=" + StateNames.nameOf(state);
            log.error(message);
            throw new IllegalStateException(message);
        }
    }

    @Override
    public void onTimeout(SocketSession socketOnDisconnected) {
        if (socket != null && socket == socketOnDisconnected && state == CONNECTED) {
            synchronized (this) {
                // The socket reference is kept here; onCancel clears it later.
                state = INIT;
                ConnectionHandler handler = this.handler;
                if (handler != null) {
                    handler.onDisconnected(this);
                }
            }
            final Connection listener = this.listener;
            if (listener != null) {
                if (listener.isCurrentSession(this, "onDisconnected")) {
                    listener.close();
                }
            }
        } else {
            String message = "Wrong socket call onDisconnected(" + socketOnDisconnected + "), currentSocket=" + socket + " currentState=" + StateNames.nameOf(state);
            log.error(message);
            throw new IllegalStateException(message);
        }
    }

    /**
     * Converts this connection to a string representation.
     *
     * @return either connection endpoint or connection endpoint with connection state appended if closed.
     */
    public String describe() {
        final SocketSession socketSession = this.socket;
        String endpoint = this.endpoint;
        return socketSession == null ? endpoint + "[Closed]" : endpoint;
    }

    public void logReceivedText(EventTracker logger, String text) {
        // Produces lines such as <-- ws-a <--: 'hello', or <null> in place of the quoted text.
        final StringBuilder sb = new StringBuilder();
        sb.append("<-- ").append(describe()).append(" <--: ");
        if (text == null) {
            sb.append("<null>");
        } else {
            sb.append("'").append(text).append("'");
        }
        logger.info(sb.toString());
    }

    /**
     * message is the direction arrow ("<--" or "-->") and is used twice in each format; p2 is the
     * describe() label. The id selects how much is logged: id 2 is expanded per inner message, ids
     * 3, 6, 7 and 30 go at trace level, id 4 goes through handleResponse, 129 and every other id
     * are recorded with kinds 1 and 2.
     */
    public void logMessage(EventTracker logger, String message, Message2 message2) {
        String p2 = describe();
        if (message2 == null) {
            logger.debugFormat(
                    "{} {} {} null",
                    message,
                    p2,
                    message
            );
            return;
        }
        Level trace = Level.TRACE;
        switch (message2.getId()) {
            case 2: {
                EnvelopeBatch envelope = (EnvelopeBatch) message2;
                // The batch is expanded only when this object's own log has INFO enabled, whatever
                // logger was passed in.
                if (log.isEnabled(Level.INFO)) {
                    String p4 = envelope.request ? "req" : "msg";
                    long messageBaseIndex = envelope.baseIndex;
                    for (Message2 message1 : (List<Message2>) CollectionUtils.asList(envelope.messages)) {
                        if (message1 != null) {
                            switch (message1.getId()) {
                                case 31:
                                case 32: {
                                    log.log(trace, null, new EnvReportEvent(message, p2, messageBaseIndex, p4, message1, 0));
                                    break;
                                }
                                case 4: {
                                    handleResponse((ResponseMessage) message1, message, p2);
                                    break;
                                }
                                default: {
                                    log.record(new EnvReportEvent(message, p2, messageBaseIndex, p4, message1, 1));
                                    break;
                                }
                            }
                        } else {
                            log.debugFormat(
                                    "{} {} {} env#{}-{}: <NULL MESSAGE>",
                                    message,
                                    p2,
                                    message,
                                    messageBaseIndex,
                                    p4
                            );
                        }
                        // Incremented for null entries too, so with baseIndex 10 the third entry
                        // is logged as env#12.
                        ++messageBaseIndex;
                    }
                }
                break;
            }
            case 3:
            case 6:
            case 7:
            case 30: {
                logger.log(trace, null, new ReportEvent(message, p2, message2, 0));
                break;
            }
            case 4: {
                handleResponse((ResponseMessage) message2, message, p2);
                break;
            }
            default: {
                switch (message2.getId()) {
                    case 129: {
                        logger.record(new ReportEvent(message, p2, message2, 1));
                        break;
                    }
                    default: {
                        logger.record(new ReportEvent(message, p2, message2, 2));
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Writes to this object's log, not the caller's; a response with a payload is recorded, and
     * one without is logged at debug with its requestId.
     */
    public void handleResponse(ResponseMessage message2, String message, String p2) {
        Message2 msg = message2.payload;
        if (msg != null) {
            log.record(new ReportEvent(message, p2, message2, 3));
        } else {
            if (msg == null) {
                log.debugFormat("{} {} {} res#{}: <NULL MESSAGE>", message, p2, message, message2.requestId);
            }
        }
    }

    /**
     * A handler failure is logged and rethrown so that onStream closes the connection; with no
     * handler the message is dropped.
     */
    public synchronized void deliverMessage(Message2 message) {
        if (handler != null) {
            logMessage(log, "<--", message);
            try {
                handler.onMessage(this, message);
            } catch (Throwable t) {
                String message1 = "Error while handling message: " + message;
                log.error(message1, t);
                throw new RuntimeException(message1, t);
            }
        } else {
            if (!closing) {
                log.error("No connectionHandler to handle received binary message: " + message);
            }
        }
    }

    /**
     * Answers an inbound heartbeat by sending a HeartbeatRequest through the handler and handing
     * the resulting Completable to the handler's dispatcher under the tag "heartbeat".
     */
    public synchronized void handleHeartbeat() {
        final ConnectionHandler handler = this.handler;
        if (handler != null) {
            log.log(Level.DEBUG, null, new LoggingAdapter(this, 1));
            try {
                final HeartbeatRequest heartbeatRequest = new HeartbeatRequest(1);
                Completable completable = handler.sendRequest(heartbeatRequest, new ConstantSupplier(4));
                EventTracker logger = handler.logger;
                handler.dispatcher.subscribe(completable, logger, "heartbeat");
            } catch (Throwable t) {
                log.error("Error while handling heartbeat message.", t);
                throw new RuntimeException("Error while handling heartbeat message.", t);
            }
        } else {
            if (!closing) {
                log.error("No connectionHandler to handle received heartbeat message.");
            }
        }
    }

    /**
     * Same pattern as deliverMessage for text: log, hand to the handler, and rethrow failures so
     * onLine closes the connection.
     */
    public synchronized void deliverText(String text) {
        if (handler != null) {
            logReceivedText(log, text);
            try {
                handler.onText(this, text);
            } catch (Throwable t) {
                String message = "Error while handling message: " + text;
                log.error(message, t);
                throw new RuntimeException(message, t);
            }
        } else {
            if (!closing) {
                log.error("No connectionHandler to handle received text message: " + text);
            }
        }
    }

    /**
     * Detaches the current handler and attaches the given one.
     */
    public synchronized Supplier replaceHandler(ConnectionHandler handler) {
        ConnectionHandler prev = this.handler;
        Supplier unbound;
        if (prev != null) {
            unbound = new HandlerSupplier(prev, 4);
            this.handler = null;
            if (state != INIT) {
                prev.onDisconnected(this);
            }
            // The lock is reentrant, so the previous handler may attach another one during
            // onDisconnected; that one is kept and the argument is ignored.
            if (this.handler != null) {
                return unbound;
            }
        } else {
            unbound = new EmptySupplier(19);
        }
        this.handler = handler;
        if (handler != null) {
            if (state == CONNECTED) {
                handler.onConnected(this);
            }
        }
        return unbound;
    }

    /**
     * Called from each finally block after inbound handling, whether it succeeded or failed.
     */
    public void resetHeartbeat() {
        heartbeatPending = false;
        lastActivity = System.currentTimeMillis();
    }

    /**
     * Returns false unless CONNECTED with a socket, or when the session gives no output stream, or
     * on IOException; a MissingFieldException is rethrown as EncodingException.
     */
    public boolean sendMessage(Message2 message) {
        SocketSession socket = this.socket;
        if (state == CONNECTED && socket != null) {
            // Each message gets its own output stream, closed in the finally block after the write
            // and flush.
            OutputStream out = socket.openOutputStream();
            if (out == null) {
                return false;
            }
            try {
                MultiRoleWrapper codec = new MultiRoleWrapper(out, 15);
                message.writeTo(codec, true, null);
                // Logged once the message is written and before the flush, so a message that fails
                // to flush is still logged as sent.
                logMessage(log, "-->", message);
                out.flush();
            } catch (MissingFieldException e) {
                throw new EncodingException(18, "Failed to serialize " + CollectionUtils.typeName(message) + " message: " + message, e);
            } catch (IOException e) {
                log.error("An exception occurred on encoding and sending message to socket output stream.", e);
                return false;
            } finally {
                try {
                    out.close();
                } catch (Throwable ex) {
                    log.error("Exception happened on closing socket output stream.", ex);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return describe();
    }
}
