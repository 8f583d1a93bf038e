/*
 * Holds a single predicate whose behaviour is fixed at construction by an integer kind. test casts
 * both the tested object and the stored operand to the types that kind expects, then compares
 * them. Depending on the kind, it checks identity, membership or absence in a collection the
 * operand holds, equality of a key field, the result of a matcher, or field-wise equality of two
 * TripInfo values. If an argument of the wrong type is passed, the cast throws ClassCastException.
 */
package app.connection;

import app.items.SelectableItem;
import app.payment.CheckoutViewModel;
import app.payment.WalletPresenter;
import app.protocol.MessageEntry;
import app.protocol.MessageKind;
import app.registry.TripField;
import app.selection.SelectionState;
import app.signup.FieldMatcher;
import app.probing.UrlStore;
import app.records.Record;
import app.pickup.TripInfo;
import app.util.CollectionUtils;
import app.model.ItemGroup;
import app.wrapper.ItemQuery;
import app.wrapper.WrappedItem;

import java.util.Objects;

import java.util.List;
import java.util.function.Predicate;

public final class ConnectionFilter implements Predicate {

    // Selects which predicate body this instance runs.
    public final int kind;

    /**
     * The value compared against, read differently by each kind; its runtime type must match what
     * that kind casts it to.
     */
    public final Object operand;

    public ConnectionFilter(final Object operand, final int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    /**
     * and, negate and or only forward to the Predicate default methods.
     */
    public final Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        return Predicate.super.negate();
    }

    public final Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 0: {
                final Connection connection = (Connection) o;
                final Connection connection2 = (Connection) this.operand;
                // Compares references, so a distinct Connection that is equal by content still
                // passes.
                return connection != connection2;
            }
            case 1: {
                final Record entry = (Record) o;
                // Kind 1 keeps only records the store does not hold yet.
                return !((UrlStore) this.operand).records.contains(entry);
            }
            case 2:
                // Matches on reference identity of the kind value, not equals.
                return ((MessageEntry) o).kind == (MessageKind) this.operand;
            case 3: {
                final SelectableItem item = (SelectableItem) o;
                // Like kind 1, it keeps only items the selection does not already contain.
                return !((SelectionState) this.operand).items.contains(item);
            }
            case 4:
                return ((WrappedItem) o).group == (ItemGroup) this.operand;
            case 5:
                // Objects.equals treats two null keys as a match, and a null key never matches a
                // non-null one.
                return Objects.equals(((WrappedItem) o).key, ((ItemQuery) this.operand).key);
            case 6:
                // The roles are swapped here: the operand is the list and the tested object is the
                // element looked up in it.
                return ((List) this.operand).contains((TripField) o);
            case 7: {
                final List list = (List) o;
                return ((CheckoutViewModel) this.operand).cardMatcher.matches(list);
            }
            case 8: {
                final List list = (List) o;
                return ((WalletPresenter) this.operand).itemsMatcher.matches(list);
            }
            // Every kind outside 0 to 8 lands here. An unexpected kind runs the TripInfo
            // comparison instead of failing, and a new FieldMatcher is built on each call.
            default: {
                final TripInfo tripInfo = (TripInfo) o;
                final FieldMatcher matcher = new FieldMatcher(22);
                return CollectionUtils.areEqual((TripInfo) this.operand, tripInfo, matcher);
            }
        }
    }
}
