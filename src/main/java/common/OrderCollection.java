package common;

import orders.Order;

import java.util.ArrayList;
import java.util.List;

/** An ordered set of orders (each kept once), as a list screen groups them. */
public final class OrderCollection {
    private final List<Order> orders = new ArrayList<>();

    /** Adds the order unless it is already held. */
    public void put(Order order) {
        if (!orders.contains(order)) {
            orders.add(order);
        }
    }

    public boolean contains(Order order) {
        return orders.contains(order);
    }

    /** Removes the order; true when it was held. */
    public boolean remove(Order order) {
        return orders.remove(order);
    }

    /** The orders held, in the order they were added. */
    public List<Order> toList() {
        return new ArrayList<>(orders);
    }
}
