package app.payment;

import app.model.AddressBuilder;
import app.util.LocationUtils;

import io.reactivex.rxjava3.functions.BiPredicate;

import java.util.List;

/**
 * Equality tests for distinctUntilChanged, chosen by kind: 14 takes two route point lists
 * (AddressBuilder) as equal when they have the same length and each pair of points is the same
 * place (LocationUtils.isSame).
 */
public final class EqualityCheck implements BiPredicate<Object, Object> {
    public final int kind;

    public EqualityCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object first, Object second) {
        if (kind != 14) {
            throw new IllegalStateException("EqualityCheck kind " + kind + " is not defined");
        }
        List a = (List) first;
        List b = (List) second;
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!LocationUtils.isSame((AddressBuilder) a.get(i), (AddressBuilder) b.get(i))) {
                return false;
            }
        }
        return true;
    }
}
