package streams;

import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import model.PaymentType;

import trips.Trip;
import trips.TripDetails;

/**
 * The trip screen's stream steps, chosen by kind. Tests: 10 keeps trips whose settings allow tips,
 * 11 keeps trips that may be paid by card, 12 keeps a TRUE answer, 14 keeps trips with a driver.
 * Maps: 13 takes the trip an order update carries (the update itself when it is a Trip, else the
 * payload of an event), 15 takes a trip's driver (to tell a new driver from the same one).
 */
public final class StreamFunctions implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public StreamFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 10: {
                TripDetails details = ((Trip) value).details();
                return details != null && details.settings != null && details.settings.tipsAllowed;
            }
            case 11: {
                List<Object> methods = ((Trip) value).paymentMethods();
                return methods != null && methods.contains(PaymentType.CREDIT_CARD);
            }
            case 12:
                return Boolean.TRUE.equals(value);
            case 14:
                return ((Trip) value).driver != null;
            default:
                throw new IllegalArgumentException("StreamFunctions: unknown kind " + kind);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 13:
                return value instanceof RouteEvent ? ((RouteEvent) value).payload : value;
            case 15:
                return ((Trip) value).driver;
            default:
                throw new IllegalArgumentException("StreamFunctions: unknown kind " + kind);
        }
    }
}
