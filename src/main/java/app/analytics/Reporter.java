package app.analytics;

import java.io.IOException;
import java.util.List;

/** Receives the outcome of a request: whether it was sent, status code, error, body, name and extra values. */
public interface Reporter {
    void report(boolean sent, int code, IOException error, byte[] body, String name, List<?> values);
}
