package app.connection2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Narrows a list of candidates to the ones an allowed collection holds, chosen by kind. Kind 2:
 * the currencies a payment may be made in (candidates) that the card payments accept (the
 * collection applied), in the candidates' order.
 */
public final class CurrencyFilter implements Function<Object, Object> {
    public final int kind;
    public final List candidates;

    public CurrencyFilter(int kind, List candidates) {
        this.kind = kind;
        this.candidates = candidates;
    }

    @Override
    public Object apply(Object allowed) {
        if (kind != 2) {
            throw new IllegalArgumentException("CurrencyFilter: unknown kind " + kind);
        }
        ArrayList kept = new ArrayList(candidates);
        kept.retainAll((Collection) allowed);
        return kept;
    }
}
