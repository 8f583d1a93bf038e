package app.order.flow;

import app.util.LoadResult;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Function8;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

/**
 * Small functions of the order streams, chosen by kind: 8 passes the stop events of the pickup
 * (index 0); 19 keeps a validity set and drops the trigger it is paired with; 22 and 23 join the
 * validity sets of several inputs; 24 keeps the created order and drops its trigger; 26 pairs the order the
 * driver search answered with and the passenger's decision (a CreateOrderData); 28 keeps the
 * loaded itinerary and drops the state that made it load again; 29 wraps an answer in an Optional;
 * 27 gives the empty result (no order) for the cancel of an order being made;
 * 9 to 12 serve the order confirmation screen (picked places, map moves, the created order, the
 * located route points).
 */
public final class OrderMappers implements Predicate<Object>, Function<Object, Object>, BiFunction<Object, Object, Object>,
        Function5<Object, Object, Object, Object, Object, Object>,
        Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
    public final int kind;

    public OrderMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 8) {
            Object index = ((LoadResult) value).first;
            return index instanceof Integer && ((Integer) index).intValue() == 0;
        }
        if (kind == 9) {
            // A picked place with its details.
            return value instanceof geo.PickedPlace && ((geo.PickedPlace) value).details != null;
        }
        if (kind == 10) {
            // A map move that carries the camera's position.
            return value != null;
        }
        throw undefined();
    }

    @Override
    public Object apply(Object value) {
        if (kind == 29) {
            return Optional.of(value);
        }
        if (kind == 27) {
            // The order cancelled while it was made (the server's answer to the cancel): no order, as the stream's empty result.
            return new LoadResult(null, null);
        }
        if (kind == 11) {
            // The order the create stream made (first of its LoadResult); nothing while none was made.
            Object order = value instanceof LoadResult ? ((LoadResult) value).first : value;
            return order == null ? io.reactivex.rxjava3.core.Maybe.empty() : io.reactivex.rxjava3.core.Maybe.just(order);
        }
        if (kind == 12) {
            // The route points (AddressBuilder) that have a location, in order.
            java.util.ArrayList located = new java.util.ArrayList();
            for (Object point : (java.util.List) value) {
                if (point != null && ((app.model.AddressBuilder) point).location != null) {
                    located.add(point);
                }
            }
            return located;
        }
        throw undefined();
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 19:
                return first;
            case 20:
                // The pickup times offered with the chosen one, as OrderCombiner checks them.
                return new LoadResult(first, second);
            case 24:
                return first;
            case 28:
                return Optional.ofNullable(((LoadResult) first).first);
            case 26:
                // The order the driver search answered with (first of its LoadResult) and the
                // passenger's decision on it.
                return new app.order2.CreateOrderData(Optional.ofNullable(((LoadResult) first).first), (Optional) second);
            default:
                throw undefined();
        }
    }

    @Override
    public Object apply(Object a, Object b, Object c, Object d, Object e) {
        if (kind == 23) {
            return union(a, b, c, d, e);
        }
        throw undefined();
    }

    @Override
    public Object apply(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        if (kind == 22) {
            return union(a, b, c, d, e, f, g, h);
        }
        throw undefined();
    }

    /** One set holding the elements of all the given sets (the keys of every invalid input). */
    private static Set union(Object... sets) {
        HashSet all = new HashSet();
        for (Object set : sets) {
            all.addAll((Set) set);
        }
        return all.isEmpty() ? Collections.emptySet() : all;
    }

    private IllegalStateException undefined() {
        return new IllegalStateException("OrderMappers kind " + kind + " is not defined");
    }
}
