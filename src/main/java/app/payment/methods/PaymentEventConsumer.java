/*
 * Receives stream values for PaymentMethodsPresenter, with kind choosing how each value is read.
 * Kind 0 takes a new SavedCard and selects the credit card method for its title; kind 1 redraws
 * the list on any card update; any other kind takes a list of payment method kinds.
 */
package app.payment.methods;

import payment.SavedCard;

import app.tracking.SingletonHolder;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import model.PaymentType;

import app.messages.PaymentMethodKind;

public final class PaymentEventConsumer implements Consumer {
    public final int kind;
    public final PaymentMethodsPresenter presenter;

    public PaymentEventConsumer(PaymentMethodsPresenter paymentMethodsPresenter, int kind) {
        this.kind = kind;
        this.presenter = paymentMethodsPresenter;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                SavedCard savedCard = (SavedCard) object;
                PaymentMethodsPresenter paymentMethodsPresenter = this.presenter;
                paymentMethodsPresenter.selectPaymentMethod(new PaymentMethodKind(PaymentType.CREDIT_CARD), paymentMethodsPresenter.paymentRepository.findMethods(savedCard.getTitle()));
                break;
            case 1:
                SingletonHolder singletonHolder = (SingletonHolder) object;
                this.presenter.showPaymentMethods();
                break;
            default:
                List list = (List) object;
                PaymentMethodsPresenter paymentMethodsPresenter2 = this.presenter;
                // A preselection is kept only when exactly one kind is offered; a list of two, or
                // an empty list, clears selectedMethod to null before the redraw.
                paymentMethodsPresenter2.selectedMethod = list.size() == 1 ? (PaymentMethodKind) list.iterator().next() : null;
                paymentMethodsPresenter2.showPaymentMethods();
                break;
        }
    }
}
