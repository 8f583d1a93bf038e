/*
 * Implements java.util.function.Predicate for stream filters, testing one field of each element
 * against a collection fixed at construction.
 */
package app.dispatch5;


import java.util.Collection;
import java.util.function.Predicate;

import model.Money;
import checkout.CardOption;
import app.wallet.CardEntry;

/**
 * Tests whether one field of the input is in values, picked by kind: 0 reads CardEntry.card, 1
 * reads CardOption.card, any other kind reads Money.currency. Input of another type throws
 * ClassCastException.
 */
public final class ContainsFilter implements Predicate {
    public final int kind;
    /**
     * Membership is decided by values.contains, so equality follows the collection's own rules; a
     * null collection throws NullPointerException on the first test.
     */
    public final Collection values;

    public ContainsFilter(int i, Collection collection) {
        this.kind = i;
        this.values = collection;
    }

    /**
     * All three branches call the interface default, so and, negate and or act the same for every
     * kind.
     */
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

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                CardEntry entry = (CardEntry) obj;
                return this.values.contains(entry.card);
            case 1:
                CardOption cardAmounts = (CardOption) obj;
                return this.values.contains(cardAmounts.card);
            default:
                return this.values.contains(((Money) obj).currency);
        }
    }
}
