package orders;

import app.messages.OrderStatus;

/** One of the passenger's orders as the app keeps it: its status, and whether it is a current (not past) order. */
public final class Order {
    public OrderStatus status;
    public boolean current;

    public Order(OrderStatus status, boolean current) {
        this.status = status;
        this.current = current;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public boolean isCurrent() {
        return current;
    }
}
