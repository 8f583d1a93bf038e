package handlers;

/** Sends requests through client. */
public final class RequestHandler {
    public final RequestClient client;

    public RequestHandler(RequestClient client) {
        this.client = client;
    }
}
