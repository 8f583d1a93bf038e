package app.api;

import java.util.LinkedList;

/** The requests of a RequestStore still waiting for an answer, oldest first. */
public final class OrderQueue extends LinkedList<PendingOrder> {
}
