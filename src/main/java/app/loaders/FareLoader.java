package app.loaders;

import app.interpreter.SocketClient;
import app.model.GeoPoint;
import app.offers.OfferService;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

/** The offer service of an order's search (kind 5): the client's load, failing after the timeout. */
public final class FareLoader implements OfferService {
    public final SocketClient client;
    public final int kind;

    public FareLoader(SocketClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Single loadWithTimeout(GeoPoint location, long timeoutMs) {
        return client.load(location).timeout(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
