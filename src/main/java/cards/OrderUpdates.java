package cards;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The updates of each order, one subject per order id; whoever first asks for an order's subject creates it. */
public final class OrderUpdates {
    public final Map<Object, Object> subjectsByOrder = new ConcurrentHashMap<>();
}
