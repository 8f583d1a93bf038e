package app.task;

import app.model.Card;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Work run for the trip client (its worker), chosen by kind: 1 makes a new confirmation id for a
 * create-order request, a random UUID as the id's value.
 */
public final class TripTask implements Callable<Object> {
    public final Object worker;
    public final int kind;

    public TripTask(Object worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 1) {
            throw new IllegalStateException("TripTask kind " + kind + " is not defined");
        }
        return Card.of(UUID.randomUUID().toString());
    }
}
