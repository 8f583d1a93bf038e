package app.messages;

import app.model.Card;

/** Asks for the payment methods a company accepts. */
public final class PaymentMethodsRequest {
    /** The company's id. */
    public Card companyId;
}
