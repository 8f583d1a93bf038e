/*
 * Lets through only the very Trip instance held by the owning OrderDetailPresenter, comparing
 * references rather than calling equals; both modes apply this same test.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Predicate;

import trips.Trip;

public final class ParentOrderFilter implements Predicate {
    public final int mode;
    public final OrderDetailPresenter owner;

    public ParentOrderFilter(OrderDetailPresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean test(Object o) {
        int mode = this.mode;
        Trip order = (Trip) o;
        switch (mode) {
            case 0:
                // owner.order is final, so the accepted instance stays fixed for the filter's
                // lifetime.
                return order == owner.order;
            default:
                return order == owner.order;
        }
    }
}
