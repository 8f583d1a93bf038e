package app.component;

import app.api.ApiService;
import app.api.PendingOrder;
import app.protocol.Message2;
import app.store.RequestStore;

import io.reactivex.rxjava3.functions.Function;

/**
 * Sends requests through a service, chosen by kind: 3 sends a request (a Message2) through the
 * ApiService, keeping it as a PendingOrder in the service's request store until the link takes it; the
 * returned Single gives the request once the server has answered it, or fails with the server's error.
 */
public final class ComponentMapper implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ComponentMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 3) {
            throw new IllegalStateException("ComponentMapper kind " + kind + " is not defined");
        }
        ApiService service = (ApiService) target;
        Message2 request = (Message2) value;
        PendingOrder pending = new PendingOrder(request);
        RequestStore store = service.requestStore;
        synchronized (store) {
            store.queue.add(pending);
        }
        pending.sending = service.execute(request).subscribe(() -> {
            pending.result.onSuccess(request);
            pending.stop();
        }, pending::fail);
        // The link writes the request as it is subscribed: the server has it, so it waits to go out no more (a decline
        // of an order being made then cancels the order at the server rather than dropping a request the server has).
        synchronized (store) {
            store.queue.remove(pending);
        }
        return pending.result.toSingle();
    }
}
