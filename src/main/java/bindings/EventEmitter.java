package bindings;

import app.recycler.RecyclerViewAdapterHelper;
import app.route.RouteEvent;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a view emission into the screen event of the given type through the helper's event
 * function. Kind 2 (clicks) sends no payload; kinds 0, 1, 6 (value changes) and 8 (chosen items)
 * send the emitted value as the payload.
 */
public final class EventEmitter implements Function<Object, RouteEvent> {
    public final RecyclerViewAdapterHelper helper;
    public final Enum<?> type;
    public final int kind;

    public EventEmitter(RecyclerViewAdapterHelper helper, Enum<?> type, int kind) {
        this.helper = helper;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public RouteEvent apply(Object value) {
        switch (kind) {
            case 2:
                return helper.applyFunction(type, null);
            case 0:
            case 1:
            case 6:
            case 8:
                return helper.applyFunction(type, value);
            default:
                throw new IllegalStateException("Unknown EventEmitter kind " + kind);
        }
    }
}
