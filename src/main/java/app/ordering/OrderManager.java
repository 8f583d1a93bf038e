package app.ordering;

import app.api.PendingOrder;
import app.connection.ApiService;
import app.protocol.Message2;
import app.store.RequestStore;

import io.reactivex.rxjava3.core.Maybe;

/** Sends order requests over the server link and keeps those waiting for an answer in its store. */
public final class OrderManager {
    public final ApiService api;
    /** The requests waiting for an answer; callers lock on it. */
    public final RequestStore alertStore = new RequestStore();

    public OrderManager(ApiService api) {
        this.api = api;
    }

    /**
     * Sends the request when subscribed; emits the answer, completes empty when it carries none,
     * and fails when the link does or when the request is cancelled from the store.
     */
    public Maybe sendRequest(Message2 request) {
        return Maybe.defer(() -> {
            PendingOrder pending = new PendingOrder(request);
            synchronized (alertStore) {
                alertStore.queue.add(pending);
            }
            pending.sending = api.send(request).subscribe(
                    answer -> pending.result.onSuccess(answer),
                    error -> pending.fail((Throwable) error),
                    () -> pending.result.onComplete());
            return pending.result.doFinally(() -> {
                synchronized (alertStore) {
                    alertStore.queue.remove(pending);
                }
                pending.stop();
            });
        });
    }
}
