package app.analytics;

import java.io.IOException;
import java.util.Map;

/** Told when a network request has finished: the url, status code, error, body and headers. */
public interface RequestSink {
    void onResponse(String url, int code, IOException error, byte[] body, Map<?, ?> headers);

    /** A failed request is handed on as a response carrying its error. */
    default void handleFailure(String url, int code, IOException error, byte[] body, Map<?, ?> headers) {
        onResponse(url, code, error, body, headers);
    }
}
