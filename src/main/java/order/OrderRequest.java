package order;

import domain.ServiceKey;

/** An order being searched for: the service, the passenger's name and the details. */
public final class OrderRequest {
    public ServiceKey service;
    public String name;
    /** Null while no details are given. */
    public OrderDetails details;
}
