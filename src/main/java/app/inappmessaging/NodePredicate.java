/*
 * Filters values for a BaseCombiner in one of three ways chosen by mode: mode 0 drops a set equal
 * to the previous one, mode 1 defers to isValidOrder, and other modes pass a value when there is
 * no lastValue yet or hasChanged reports a change.
 */
package app.inappmessaging;

import app.stream.BaseCombiner;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Set;

public final class NodePredicate implements Predicate {
    public final int mode;
    public final BaseCombiner node;

    public NodePredicate(BaseCombiner baseCombiner, int mode) {
        this.mode = mode;
        this.node = baseCombiner;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                // previousSet is updated even when the set is dropped, so the sets {a}, {a}, {b}
                // give true, false, true.
                Set set = (Set) obj;
                BaseCombiner baseCombiner = this.node;
                Object obj2 = baseCombiner.previousSet;
                boolean z = obj2 == null || !((Set) obj2).equals(set);
                baseCombiner.previousSet = set;
                return z;
            case 1:
                return node.isValidOrder(obj);
            default:
                BaseCombiner baseCombiner2 = this.node;
                Object obj3 = baseCombiner2.lastValue;
                return obj3 == null || baseCombiner2.hasChanged(obj3, obj);
        }
    }
}
