package handlers;

import app.model.AddressBuilder;
import app.order.OrderPresenter;

/**
 * Takes single values for the order confirmation screen, chosen by kind: 0 the company the order
 * is for (a company pays, so payment is settled), 1 the route's new origin (the pickup is ready
 * once it has a location).
 */
public final class PresenterConsumer implements java.util.function.Consumer<Object>,
        io.reactivex.rxjava3.functions.Consumer<Object> {
    public final OrderPresenter presenter;
    public final int kind;

    public PresenterConsumer(OrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.paymentReady = value != null;
                presenter.updateConfirmAllowed();
                return;
            case 1: {
                AddressBuilder origin = (AddressBuilder) value;
                presenter.pickupReady = origin != null && origin.location != null;
                presenter.updateConfirmAllowed();
                return;
            }
            default:
                throw new IllegalStateException("PresenterConsumer kind " + kind + " is not defined");
        }
    }
}
