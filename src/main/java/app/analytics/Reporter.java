package app.analytics;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Receives the outcome of a request: whether it was sent, status code, error, body, name and extra values. */
public interface Reporter {
    /** Implementers that only take failures ignore the outcome. */
    default void report(boolean sent, int code, IOException error, byte[] body, String name, List<?> values) {
    }

    /** Told that the request under key failed: its status code, error, body and request headers. */
    void onRequestFailed(String key, int code, IOException error, byte[] data, Map<String, List<String>> requestHeaders);
}
