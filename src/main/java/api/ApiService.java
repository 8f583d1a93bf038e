package api;

import io.reactivex.rxjava3.core.Maybe;

/**
 * The server calls a screen makes, with the server's settings for the screen (an
 * app.messages.TransferRecord once known); each request gives at most one answer.
 */
public abstract class ApiService {
    public Object settings;

    /** Sends the request; completes empty when the server has no answer for it. */
    public abstract Maybe request(Object request);
}
