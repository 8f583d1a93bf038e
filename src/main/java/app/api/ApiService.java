package app.api;

import app.service.ServiceSettings;
import app.store.RequestStore;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * A remote API the screens call: execute sends one request and completes when the server has
 * answered. items are the requests queued to go out once the service runs; settings say where
 * its results are delivered.
 */
public abstract class ApiService {
    public final List items = new ArrayList();
    /** The requests waiting to go out, and those answered. */
    public final RequestStore requestStore = new RequestStore();
    public final ServiceSettings settings;

    protected ApiService(ServiceSettings settings) {
        this.settings = settings;
    }

    /** Sends the request; completes when it was answered, or fails with the server's error. */
    public abstract Completable execute(Object request);
}
