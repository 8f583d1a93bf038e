package app.source;

import app.trip.DataSource;
import app.trip.OrderStore;

/** Where the cancel screen loads what cancelling an order would mean: the order store it asks. */
public final class CancellationSource extends DataSource {
    public CancellationSource(OrderStore store) {
        super(store);
    }
}
