package app.payment;

import app.address.AddressResolver;
import app.dispatch5.Dispatcher;
import app.location.LocationSearch;
import app.messages.Booking;
import app.util.LogoutManager;

import io.reactivex.rxjava3.core.Single;
import java.util.function.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The checkout's stream steps bound to an object, chosen by kind: 1 resolves the addresses of a
 * new configuration and settings pair (target an AddressResolver), 2 lists the saved cards
 * (target the Dispatcher), 7 follows the session's logout after each socket change (target the
 * screen, extra its LogoutManager), 9 gives the booking the delivery form opens with (target the
 * screen), 12 logs the resolver's error, 13 looks up an address that could not be filled in
 * (target the LocationSearch).
 */
public final class CheckoutFunctions implements Function, BiFunction, Consumer {
    public final Object target;
    public final int kind;
    public final Object extra;

    public CheckoutFunctions(Object target, int kind) {
        this(target, kind, null);
    }

    public CheckoutFunctions(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return ((AddressResolver) target).resolve(value);
            case 2: {
                List cards = new ArrayList();
                for (Object group : (Collection) value) {
                    cards.addAll((Collection) group);
                }
                return cards;
            }
            case 7:
                // After each change of the socket, the screen follows the session's logout.
                return ((LogoutManager) extra).loggedOut();
            case 13:
                return ((LocationSearch) target).search();
            default:
                throw new IllegalStateException("CheckoutFunctions: no function of kind " + kind);
        }
    }

    /** The booking the delivery form opens with; an error when there is none at the time given. */
    @Override
    public Object apply(Object booking, Object now) {
        if (kind != 9) {
            throw new IllegalStateException("CheckoutFunctions: no booking function of kind " + kind);
        }
        if (booking == null) {
            return Single.error(new IllegalStateException("No booking to make at " + now));
        }
        return Single.just((Booking) booking);
    }

    @Override
    public void accept(Object error) {
        if (kind != 12) {
            throw new IllegalStateException("CheckoutFunctions: no consumer of kind " + kind);
        }
        ((AddressResolver) target).logger.error((Throwable) error);
    }
}
