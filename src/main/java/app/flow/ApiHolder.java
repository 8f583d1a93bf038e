package app.flow;

/**
 * Wraps one ApiService, and the reference is fixed at construction.
 */
public final class ApiHolder {
    public final remote.ApiService api;

    public ApiHolder(remote.ApiService api) {
        this.api = api;
    }
}
