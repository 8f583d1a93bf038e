package remote;

import responses.ResponseSource;

/** Reaches the location API through its service holder. */
public final class ApiClient implements ResponseSource {
    public final Service service;

    public ApiClient(Service service) {
        this.service = service;
    }

    /** Holds the API the client calls. */
    public static final class Service {
        public final ApiService api;

        public Service(ApiService api) {
            this.api = api;
        }
    }
}
