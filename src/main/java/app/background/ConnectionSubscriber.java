/*
 * Performs one blocking HTTP exchange when a Single subscribes. The listed headers go onto the
 * connection, then the parser function prepares it. The response code decides the outcome: the
 * body is read, reported to the metric and emitted, or the Single fails with an IOException naming
 * the status and URL.
 */
package app.background;

import app.metrics.RequestMetric;
import app.places.HttpClient;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Runs one HTTP request of the client when subscribed (kind 1): sets the headers (Pairs or map
 * entries of name and value), lets the parser prepare the connection (method and the like), then
 * emits the body of a 2xx answer as a ByteArrayOutputStream, or fails with the status.
 */
public final class ConnectionSubscriber implements SingleOnSubscribe<ByteArrayOutputStream> {
    public final HttpClient client;
    public final HttpURLConnection connection;
    public final List headers;
    public final Function parser;
    public final RequestMetric metric;
    public final int kind;

    public ConnectionSubscriber(HttpClient client, HttpURLConnection connection, List headers, Function parser,
            RequestMetric metric, int kind) {
        this.client = client;
        this.connection = connection;
        this.headers = headers;
        this.parser = parser;
        this.metric = metric;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<ByteArrayOutputStream> emitter) throws Throwable {
        // A null list sets no headers, and items that are neither a Pair nor a Map.Entry are
        // skipped without error.
        if (headers != null) {
            for (Object header : headers) {
                if (header instanceof Pair) {
                    Pair pair = (Pair) header;
                    connection.setRequestProperty(String.valueOf(pair.getFirst()), String.valueOf(pair.getSecond()));
                } else if (header instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) header;
                    connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        // This runs after the headers because request properties can only be set before the
        // connection connects. The parser's return value is ignored.
        parser.apply(connection);
        // This connects and sends the request if that has not happened yet, blocking the
        // subscribing thread until the status arrives.
        int responseCode = connection.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Only 2xx bodies are read. For any other code the body stays empty, so a 404 reports
        // (404, 0) to the metric.
        if (responseCode >= 200 && responseCode < 300) {
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
        }
        // The metric is finished before the emitter is signalled, so it is recorded whether the
        // Single succeeds or fails.
        if (metric != null) {
            metric.finish(responseCode, body.size());
        }
        if (responseCode >= 200 && responseCode < 300) {
            emitter.onSuccess(body);
        } else {
            emitter.onError(new IOException("HTTP " + responseCode + " for " + connection.getURL()));
        }
    }
}
