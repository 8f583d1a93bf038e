package app.net;

import app.places.HttpClient;

import io.reactivex.rxjava3.functions.Action;

/** Logs that a request of the client was disposed before it finished (kind 2: an HTTP request). */
public final class DisposeLogger implements Action {
    public final HttpClient client;
    public final String label;
    public final String url;
    public final int kind;

    public DisposeLogger(HttpClient client, String label, String url, int kind) {
        this.client = client;
        this.label = label;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.logger.info(label + " disposed url: " + url);
    }
}
