/*
 * Sorts ride events into two lists the caller supplies, by each event's upcoming flag; items are
 * only appended, so the caller must start with empty lists.
 */
package ridebooking;

import app.cards.CardsPresenter;

import java.util.List;
import java.util.function.Consumer;

/** Puts each ride into the upcoming or the past list (kind 0). */
public final class RideBookingSplitConsumer implements Consumer<Object> {
    public final CardsPresenter presenter;
    public final List upcoming;
    public final List past;
    public final int kind;

    public RideBookingSplitConsumer(CardsPresenter presenter, List upcoming, List past, int kind) {
        this.presenter = presenter;
        this.upcoming = upcoming;
        this.past = past;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        // Only kind 0 is handled, and any other kind throws on the first item. Each item must be a
        // RideBookingEvent for the cast below.
        if (kind != 0) {
            throw new IllegalStateException("Unknown RideBookingSplitConsumer kind " + kind);
        }
        (((RideBookingEvent) item).upcoming ? upcoming : past).add(item);
    }
}
