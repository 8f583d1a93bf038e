package app.payment;

import collections.IndexedEntry;
import collections.IndexedSet;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import statuses.TripStatuses;

import trips.Trip;

/**
 * The trips screen's stream steps, by kind. 0 and 1: a section changed, so both are shown again.
 * 2: a loaded page of past trips goes into the past section. 3: the oldest time of that page is
 * where the next page starts. 4: a failed load is logged. 5 and 6: a trip the session added or
 * changed goes into the running or the past section by its status (replacing the same order). 7: a
 * trip the session removed leaves both sections.
 */
public final class ActionConsumer implements Consumer<Object> {
    public final TripsPresenter owner;
    public final int kind;

    public ActionConsumer(TripsPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        TripsPresenter o = this.owner;
        switch (kind) {
            case 0:
            case 1:
                o.publishTrips();
                return;
            case 2:
                for (Object trip : (List) value) {
                    o.rightItems.insert(trip);
                }
                return;
            case 3:
                o.pageOffset = (Long) value;
                return;
            case 4:
                o.tracker.error((Throwable) value);
                return;
            case 5:
            case 6: {
                Trip trip = (Trip) value;
                removeOrder(o.leftItems, trip);
                removeOrder(o.rightItems, trip);
                if (TripStatuses.ACTIVE.contains(trip.getStatus())) {
                    o.leftItems.insert(trip);
                } else {
                    o.rightItems.insert(trip);
                }
                return;
            }
            case 7: {
                Trip trip = (Trip) value;
                removeOrder(o.leftItems, trip);
                removeOrder(o.rightItems, trip);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /** Takes out of the section every trip of the same order (the same order id) as this one. */
    private static void removeOrder(IndexedSet section, Trip trip) {
        List<Object> same = new ArrayList<>();
        for (IndexedEntry entry : section.entries) {
            if (Objects.equals(((Trip) entry.value).getCard(), trip.getCard())) {
                same.add(entry.value);
            }
        }
        for (Object item : same) {
            section.remove(item);
        }
    }
}
