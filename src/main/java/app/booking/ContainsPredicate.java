/*
 * Wraps a set as a java.util.function.Predicate whose test checks membership or exclusion
 * according to kind. BookingRepository uses kind 0 with its supported payment types to filter a
 * trip's payment methods.
 */
package app.booking;



import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import model.PaymentType;


public final class ContainsPredicate implements Predicate {

    /**
     * Fixed at construction. Only test branches on it.
     */
    public final int kind;
    public final Set items;

    public ContainsPredicate(HashSet items, int i) {
        this.kind = i;
        this.items = items;
    }

    /**
     * Every branch here, in or and in negate defers to the interface default, so composition
     * behaves the same for every kind.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    // Kind 0 tests membership in the set; the other kinds test exclusion from it.
    @Override
    public final boolean test(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                // Kind 0 casts first, so an input that is not a PaymentType throws
                // ClassCastException instead of testing false.
                PaymentType paymentType = (PaymentType) obj;
                z = this.items.contains(paymentType);
                break;
            case 1:
                // With items {CASH}, CREDIT_CARD tests true and CASH tests false.
                Object method = obj;
                z = !this.items.contains(method);
                break;
            default:
                Object method2 = obj;
                z = !this.items.contains(method2);
                break;
        }
        return z;
    }
}
