// Stand-in for Firebase Remote Config (Firebase is not on the class path): there is no real-time backend to stream from.
package configsync;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

/** The real-time config stream: opens, retries with backoff and reports failures. */
public class RealtimeConnection {
    public final MetadataStore metadata;
    public int retriesRemaining = 8;
    private boolean running;
    private int failures;

    public RealtimeConnection(MetadataStore metadata) {
        this.metadata = metadata;
    }

    public synchronized void setConnectionRunning(boolean running) {
        this.running = running;
    }

    public synchronized boolean isConnectionRunning() {
        return running;
    }

    /** Reads the stream until it ends. */
    public StreamReader createStreamReader(HttpURLConnection connection) {
        return new StreamReader(connection);
    }

    public synchronized void recordFailedConnection(Date when) {
        failures++;
        metadata.setStreamBackoff(failures, new Date(when.getTime() + 60_000L * failures));
    }

    /** Takes one retry off the budget; without a backend the stream is not opened again. */
    public synchronized void scheduleRetry() {
        if (retriesRemaining > 0) {
            retriesRemaining--;
        }
    }

    /** Without listeners here, an unrecoverable error only ends the retries. */
    public synchronized void reportError() {
        retriesRemaining = 0;
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Status codes worth retrying: timeouts, rate limits and server errors. */
    public static boolean isRetryable(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** The body of an error answer, or a fixed text when it cannot be read. */
    public static String readErrorMessage(InputStream stream) {
        if (stream == null) {
            return "Unable to connect to the server, access is forbidden.";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server, access is forbidden.";
        }
        return text.toString();
    }

    /** Reads the streamed config updates. */
    public static final class StreamReader {
        private final HttpURLConnection connection;

        StreamReader(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Reads until the server closes the stream; each line is an update notice. */
        public void listen() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                while (reader.readLine() != null) {
                    // Updates need the backend fetch, which is not here.
                }
            }
        }
    }
}
