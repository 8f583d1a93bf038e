package app.placeevents;

import app.messages.Booking;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the server pushes about the passenger's placed orders, as one stream: an order was placed
 * (Placed), an order's record changed (Changed), one of its payments changed
 * (payments.PaymentUpdate), it was removed (Removed) or reviewed (Rated). The last record pushed
 * for each order is kept by order id. One per app: the push channel publishes into it.
 */
public final class PlaceEvents {
    private static final PlaceEvents INSTANCE = new PlaceEvents();

    public final PublishSubject<Object> subject = PublishSubject.create();
    /** The last record pushed for each order that was not removed, by order id. */
    public final Map<Object, Booking> bookings = new ConcurrentHashMap<>();
    /** Each order's one trip while the order is kept, by order id: the order's later records and status pushes update it in place. */
    public final Map<Object, trips.Trip> trips = new ConcurrentHashMap<>();

    public static PlaceEvents get() {
        return INSTANCE;
    }

    /** The trip of the order; until a record of it comes, one made from a record naming just the order. */
    public trips.Trip trip(app.model.Card order) {
        return trips.computeIfAbsent(order, id -> {
            Booking record = new Booking();
            record.card = order;
            return new trips.Trip(record);
        });
    }

    /** The pushed events, as they come. */
    public Observable<Object> events() {
        return subject;
    }

    /** Records what the event says about its order, then passes it on. */
    public void publish(Object event) {
        if (event instanceof Placed placed) {
            bookings.put(placed.booking.card, placed.booking);
        } else if (event instanceof Changed changed) {
            bookings.put(changed.booking.card, changed.booking);
        } else if (event instanceof Removed removed) {
            bookings.remove(removed.orderId);
            trips.remove(removed.orderId);
        }
        subject.onNext(event);
    }

    /** A new order was placed. */
    public static final class Placed {
        public final Booking booking;

        public Placed(Booking booking) {
            this.booking = booking;
        }
    }

    /** An order's record changed (its status, driver, price...). */
    public static final class Changed {
        public final Booking booking;

        public Changed(Booking booking) {
            this.booking = booking;
        }
    }

    /** An order was removed from the passenger's orders. */
    public static final class Removed {
        public final Object orderId;

        public Removed(Object orderId) {
            this.orderId = orderId;
        }
    }

    /** The passenger reviewed an order. */
    public static final class Rated {
        public final Object orderId;

        public Rated(Object orderId) {
            this.orderId = orderId;
        }
    }
}
