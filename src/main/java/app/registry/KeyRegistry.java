package app.registry;

import java.util.HashMap;

/**
 * Keys registered for an order, each with its value; table.entries holds them. It is the order's
 * delegate source (OrderStream's clock): the driver search takes its keys as the payment ids allowed.
 */
public final class KeyRegistry implements app.delegate.DelegateSource {
    public final Table table = new Table();

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The registered entries by key. */
    public static final class Table {
        public final HashMap entries = new HashMap();
    }
}
