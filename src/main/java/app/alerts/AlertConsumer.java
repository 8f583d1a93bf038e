package app.alerts;

import app.api.PendingOrder;

import java.util.function.Consumer;

/** Callbacks on removed requests, chosen by kind: 0 ends each one's result with the error. */
public final class AlertConsumer implements Consumer<Object> {
    public final Throwable error;
    public final int kind;

    public AlertConsumer(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        if (kind == 0) {
            ((PendingOrder) item).fail(error);
            return;
        }
        throw new IllegalStateException("AlertConsumer kind " + kind + " is not defined");
    }
}
