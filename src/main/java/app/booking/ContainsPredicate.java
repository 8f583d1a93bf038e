package app.booking;

import entries.EntryItem;

import j$.util.function.Predicate$_CC;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import model.PaymentType;

import records.RecordItem;

/**
 * Set-backed predicate whose element type depends on kind. Passing an object of another type for
 * the given kind throws ClassCastException in test.
 */
public final class ContainsPredicate implements Predicate {

    public final int kind;
    /**
     * The set passed in is stored as given. Changes made to it later change what test returns.
     */
    public final Set items;

    public ContainsPredicate(HashSet items, int i) {
        this.kind = i;
        this.items = items;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // All kinds compose the same way. Only test differs by kind.
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    // Kind 0 tests membership in the set; the other kinds test exclusion from it.
    @Override
    public final boolean test(Object obj) {
        boolean z;
        // Kind 0 expects a PaymentType, kind 1 an EntryItem, and any other kind a RecordItem.
        switch (this.kind) {
            case 0:
                PaymentType paymentType = (PaymentType) obj;
                z = this.items.contains(paymentType);
                break;
            case 1:
                EntryItem method = (EntryItem) obj;
                z = !this.items.contains(method);
                break;
            default:
                RecordItem method2 = (RecordItem) obj;
                z = !this.items.contains(method2);
                break;
        }
        return z;
    }
}
