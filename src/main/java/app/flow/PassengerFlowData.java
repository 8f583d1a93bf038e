package app.flow;

import app.registry.CurrencyCode;
import app.registry.PaymentDetails;

/**
 * One payment option of a checkout: the method it is paid by and the currency it is offered in;
 * options are grouped by method, then by currency.
 */
public final class PassengerFlowData {
    public final PaymentDetails productSelection;
    public final CurrencyCode products;

    public PassengerFlowData(PaymentDetails productSelection, CurrencyCode products) {
        this.productSelection = productSelection;
        this.products = products;
    }
}
