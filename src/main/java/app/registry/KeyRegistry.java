package app.registry;

import java.util.HashMap;

/** Keys registered for an order, each with its value; table.entries holds them. */
public final class KeyRegistry {
    public final Table table = new Table();

    /** The registered entries by key. */
    public static final class Table {
        public final HashMap entries = new HashMap();
    }
}
