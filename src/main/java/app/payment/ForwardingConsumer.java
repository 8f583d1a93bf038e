/*
 * Consumer that, for type 0, records on a RouteOrderPresenter whether payment is required, and for
 * any other type calls its cancelOrder and ignores the value.
 */
package app.payment;

import app.messages.AvailabilityLevel;
import app.payments.PaymentSelection;

import io.reactivex.rxjava3.functions.Consumer;

public final class ForwardingConsumer implements Consumer {

  public final int type;
  public final RouteOrderPresenter presenter;

  public ForwardingConsumer(RouteOrderPresenter payloadPresenter, int i) {
    this.type = i;
    this.presenter = payloadPresenter;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.type) {
      case 0:
        PaymentSelection paymentMethod = (PaymentSelection) obj;
        RouteOrderPresenter payloadPresenter = this.presenter;
        // Required when nothing is selected, NONE is selected, or the chosen method's availability
        // is REQUIRED.
        payloadPresenter.paymentRequired = paymentMethod == null || paymentMethod == PaymentSelection.NONE
                || paymentMethod.method.details.availability == AvailabilityLevel.REQUIRED;
        return;
      default:
        this.presenter.cancelOrder();
        return;
    }
  }
}
