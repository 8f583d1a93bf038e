package payments;

import model.Money;
import model.PaymentType;

/**
 * Asks the server to pay (part of) an order: by card (cardId, with the CVV encrypted under the
 * card's key, or null) or by Apple Pay (the wallet token and the amount to take).
 */
public final class TripPaymentRequest {
    public final Object orderId;
    public final PaymentType type;
    public Object cardId;
    public String encryptedCvv;
    public Object token;
    public Money amount;

    public TripPaymentRequest(Object orderId, PaymentType type) {
        this.orderId = orderId;
        this.type = type;
    }
}
