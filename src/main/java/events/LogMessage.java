package events;

import java.util.function.Supplier;

/** The log line about an event: kind 1 when it is emitted, kind 2 when nobody listens yet. */
public final class LogMessage implements Supplier<String> {
    public final EventDispatcher dispatcher;
    public final AppEvent event;
    public final int kind;

    public LogMessage(EventDispatcher dispatcher, AppEvent event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public String get() {
        return kind == 1 ? "Emitting event " + event : "No subscriber yet, passing on event " + event;
    }
}
