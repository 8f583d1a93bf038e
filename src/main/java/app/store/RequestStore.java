package app.store;

import app.api.OrderQueue;

import java.util.LinkedList;

/** The requests not yet taken by the link (queue) and the answered ones kept (completed); lock on the store. */
public final class RequestStore {
    public final OrderQueue queue = new OrderQueue();
    public final LinkedList completed = new LinkedList();
}
