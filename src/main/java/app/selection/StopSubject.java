package app.selection;

import app.inappmessaging.OrderBus;
import app.values.ValueSource;

/** The order's pickup stop input: holds a ResponseData, ResponseData.EMPTY when none is chosen. */
public final class StopSubject extends ValueSource {
    /** The key of the pickup stop among the order's inputs. */
    public static final int KEY = 13;

    public StopSubject(OrderBus bus) {
        super(bus, KEY);
        set(ResponseData.EMPTY);
    }
}
