package app.inappmessaging;

import app.booking.filter.OrderInputs;

import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Function7;

/**
 * Holds the presenter for use by both function arities.
 */
public final class CombinedFunction implements Function7, Function6 {
    public final OrderInputs presenter;

    public CombinedFunction(OrderInputs presenter) {
        this.presenter = presenter;
    }
}
