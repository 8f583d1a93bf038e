package app.stops;


import app.model.Address3;
import app.selection.ResponseData;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import places.AddressPoint;

/**
 * Stop selection helpers, chosen by kind. Kind 28: two selections count as the same when their
 * addresses lie at the same point (exactness aside). Kind 29: pairs the selection with the latest
 * region of the pickup (an Optional Candidate), as FunctionDispatcher kind 0 reads them. Kind 26: the text of an address hint row (a places.AddressPoint), its label.
 * The stops screen's: kind 20 marks a change of the route (the screen's own pick: no progress from then on),
 * kind 18 shows progress while a search runs and the route is unchanged, kind 19 hands a suggestions
 * request (text, kind) on to the search. Kind 23: a tariff group's payment details answer as an Optional of its price a kilometre.
 */
public final class StopMapper implements BiPredicate<Object, Object>, BiFunction<Object, Object, Object>, Function<Object, Object> {
    public final int kind;

    public StopMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object first, Object second) {
        if (kind == 28) {
            return Objects.equals(pointOf((ResponseData) first), pointOf((ResponseData) second));
        }
        throw new IllegalArgumentException("StopMapper: unknown kind " + kind);
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind == 29) {
            return new app.util.LoadResult(first, second);
        }
        if (kind == 18) {
            return (Boolean) first && (Boolean) second;
        }
        throw new IllegalArgumentException("StopMapper: unknown kind " + kind);
    }

    @Override
    public Object apply(Object item) {
        if (kind == 26) {
            return ((AddressPoint) item).label;
        }
        if (kind == 19) {
            return item;
        }
        if (kind == 23) {
            // A tariff group's payment details answer: what its product costs a kilometre there, if it is priced there.
            return java.util.Optional.ofNullable(((app.booking2.PaymentDetailsResponse) item).pricePerKilometer);
        }
        if (kind == 20) {
            return Boolean.FALSE;
        }
        throw new IllegalArgumentException("StopMapper: unknown kind " + kind);
    }

    private static Object pointOf(ResponseData data) {
        Address3 address = data.address;
        return address == null ? null : address.point;
    }
}
