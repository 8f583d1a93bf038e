package app.payment;

import app.model.Payment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import selection.PaymentSelection;

import trips.Trip;

import viewstate.PaymentError;
import viewstate.ViewAction;

/**
 * What the trip-complete screen does with what its streams give, chosen by kind: 0 reloads the
 * payments when the order itself is updated, 1 and 5 report a failed Apple Pay or card payment,
 * 2 closes the screen once the completion (rating) screen ends, 3 and 6 handle a payment update,
 * 4 shows the selected payment method, 7 checks whether the completion dialog is due, 8 refreshes
 * the payments list after a card change, 9 makes the payment method the passenger picked the selection.
 */
public final class TripPaymentConsumer implements Consumer {
    public final TripPaymentPresenter presenter;
    public final int kind;

    public TripPaymentConsumer(TripPaymentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        TripPaymentPresenter p = presenter;
        switch (kind) {
            case 0:
                if (Objects.equals(((Trip) value).getTripId(), p.order.getTripId())) {
                    p.loadPayments(p.order);
                }
                return;
            case 1:
            case 5:
                p.tracker.error((Throwable) value);
                p.sendCommand(ViewAction.SHOW_PAYMENT_ERROR, new PaymentError(p.order.getPaidAmount(), 1, null));
                return;
            case 2:
                p.close();
                return;
            case 3:
            case 6:
                p.onPaymentUpdated((Payment) value);
                return;
            case 4:
                if (p.paymentMethod == null) { // the server's state, unless the passenger picked a method before it came
                    p.setPaymentSelection((PaymentSelection) value);
                }
                return;
            case 7:
                p.showCompletionDialog();
                return;
            case 8:
                p.updatePaymentsList();
                return;
            case 9: {
                // The method the passenger picked (a CachedVehicle) is the selection a card payment reads.
                p.paymentMethod = (selection.CachedVehicle) value;
                payment.SavedCard card = ((selection.CachedVehicle) value).savedCard;
                payment.AppSettings settings = card == null ? null : (payment.AppSettings) card.getSettings();
                p.setPaymentSelection(new PaymentSelection(((selection.CachedVehicle) value).paymentType, card == null ? null
                        : new holders.PaymentMethodHolder(card.getBrandLabel(), new paymentmethods.CardDetails(
                                new model.EntityId(settings.id), settings.encryptionKeyId, settings.cvvRequired, card.getBrandLabel()))));
                return;
            }
            default:
                throw new IllegalStateException("Unknown TripPaymentConsumer kind " + kind);
        }
    }
}
