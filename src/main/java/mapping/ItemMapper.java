package mapping;

import app.event.SelectEvent;

import java.util.function.BiFunction;

/**
 * Turns a screen's event type and payload into the event its presenter gets, by kind: 26 the
 * offer list screen (SelectEvent).
 */
public final class ItemMapper implements BiFunction<Enum, Object, Object> {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Enum type, Object payload) {
        if (kind == 26) {
            return new SelectEvent(type, payload);
        }
        throw new IllegalArgumentException("ItemMapper: unknown kind " + kind);
    }
}
