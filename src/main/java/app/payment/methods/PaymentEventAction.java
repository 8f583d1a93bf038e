/*
 * Runs one of three follow-up steps on PaymentMethodsPresenter, chosen by kind: 0 hides the
 * progress indicator, 1 selects the credit card method with the methods found for the presenter's
 * selectedTag, and any other value closes the screen. The presenter uses kinds 0 and 1 around card
 * confirmation and kind 2 after the wallet check.
 */
package app.payment.methods;

import io.reactivex.rxjava3.functions.Action;

import model.PaymentType;

import paymentlist.PaymentAction;

import app.messages.PaymentMethodKind;

public final class PaymentEventAction implements Action {
    public final int kind;
    public final PaymentMethodsPresenter presenter;

    public PaymentEventAction(PaymentMethodsPresenter paymentMethodsPresenter, int kind) {
        this.kind = kind;
        this.presenter = paymentMethodsPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.presenter.show(PaymentAction.SHOW_PROGRESS, Boolean.FALSE);
                break;
            case 1:
                PaymentMethodsPresenter paymentMethodsPresenter = this.presenter;
                paymentMethodsPresenter.selectPaymentMethod(new PaymentMethodKind(PaymentType.CREDIT_CARD), paymentMethodsPresenter.paymentRepository.findMethods(paymentMethodsPresenter.selectedTag));
                break;
            default:
                this.presenter.finish();
                break;
        }
    }
}
