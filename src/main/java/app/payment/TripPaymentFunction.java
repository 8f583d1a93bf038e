package app.payment;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

import payments.PaymentState;
import payments.PaymentUpdate;

import trips.Trip;

/**
 * The steps and filters of the trip-complete screen, chosen by kind: 0 notes whether Apple Pay is
 * available and gives the selected payment method, 1 pays by card with the card id and the
 * encrypted CVV (a kotlin.Pair, the CVV possibly null), 2 keeps the payment updates of the order,
 * 3 keeps the status changes of the order, 4 keeps card changes until the completion dialog opens.
 */
public final class TripPaymentFunction implements Function, Predicate {
    public final TripPaymentPresenter presenter;
    public final int kind;

    public TripPaymentFunction(TripPaymentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                PaymentState state = (PaymentState) value;
                presenter.applePayAvailable = state.applePayAvailable;
                return state.selection;
            }
            case 1: {
                kotlin.Pair pair = (kotlin.Pair) value;
                return presenter.paymentService.payByCard(presenter.order, pair.getFirst(), (String) pair.getSecond());
            }
            default:
                throw new IllegalStateException("Unknown TripPaymentFunction kind " + kind);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 2:
                return Objects.equals(((PaymentUpdate) value).orderId, presenter.order.getTripId());
            case 3:
                return Objects.equals(((Trip) value).getTripId(), presenter.order.getTripId());
            case 4:
                return !presenter.completionDialogShown;
            default:
                throw new IllegalStateException("Unknown TripPaymentFunction kind " + kind);
        }
    }
}
