package ui;

import java.util.List;
import java.util.function.Predicate;

import app.payment.CheckoutViewModel;

/**
 * Tests a list for the checkout screen, by kind. Kind 8: whether the top-up's card accounts hold a saved card (the
 * checkout's cardMatcher), so the checkout's wallet top-up need not add one first.
 */
public final class ViewModelCallable implements Predicate {
    public final CheckoutViewModel owner;
    public final int kind;

    public ViewModelCallable(CheckoutViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test(Object list) {
        return owner.cardMatcher.matches((List) list);
    }
}
