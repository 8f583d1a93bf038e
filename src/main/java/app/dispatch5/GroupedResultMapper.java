/*
 * Pairs each value emitted by a GroupedObservable with that group's key in a LoadResult. Mode 0
 * expects a PaymentDetails key and a Map value; every other mode expects a CurrencyCode key and a
 * List value. A mismatch throws ClassCastException.
 */
package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.List;
import java.util.Map;

import app.registry.CurrencyCode;
import app.registry.PaymentDetails;
import app.util.LoadResult;

public final class GroupedResultMapper implements Function {
    public final int mode;
    public final GroupedObservable groupedSource;

    public GroupedResultMapper(GroupedObservable groupedObservable, int mode) {
        this.mode = mode;
        this.groupedSource = groupedObservable;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return new LoadResult((PaymentDetails) this.groupedSource.getKey(), (Map) obj);
            default:
                return new LoadResult((CurrencyCode) this.groupedSource.getKey(), (List) obj);
        }
    }
}
