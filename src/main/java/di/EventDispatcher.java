/*
 * Passes each event to the consumer registered for that event's type and returns Boolean TRUE if a
 * consumer ran, FALSE otherwise; the constructor registers one type-to-consumer pair.
 */
package di;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import events.Event;
import events.EventType;

public final class EventDispatcher implements Function {
    public final HashMap handlers = new HashMap();

    public EventDispatcher(final EventType key, final Consumer value) {
        handlers.put(key, value);
    }

    @Override
    public Object apply(final Object o) {
        Event event = (Event) o;
        Consumer consumer = (Consumer) handlers.get(event.type);
        if (consumer != null) {
            consumer.accept(event);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
