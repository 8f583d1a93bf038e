package handlers;

import entities.Request;

import io.reactivex.rxjava3.core.Single;

/** The server link a request handler sends through: service.api sends one request and emits the answer. */
public final class RequestClient {
    public final Service service;

    public RequestClient(Api api) {
        this.service = new Service(api);
    }

    public interface Api {
        Single<Object> send(Request request);
    }

    public static final class Service {
        public final Api api;

        public Service(Api api) {
            this.api = api;
        }
    }
}
