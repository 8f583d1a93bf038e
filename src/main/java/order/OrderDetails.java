package order;

import java.util.List;

/** Details of an order: its stops. */
public final class OrderDetails {
    public List<Object> stops;
}
