package app.util;

import app.places.HttpClient;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs a finished request of the client by its label and url (kind 4: an HTTP request). */
public final class SuccessLogger implements Consumer<Object> {
    public final HttpClient client;
    public final String label;
    public final String url;
    public final int kind;

    public SuccessLogger(HttpClient client, String label, String url, int kind) {
        this.client = client;
        this.label = label;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        client.logger.info(label + " success url: " + url);
    }
}
