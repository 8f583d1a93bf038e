package payment;

import app.model.Card;

import io.reactivex.rxjava3.core.Single;

/** The payment API of bookings: asks the server to take a payment with the chosen card. */
public interface PaymentService {
    /** Requests the payment with the card; secondary is the request's flag (true for a repeated request). */
    Single request(Card card, boolean secondary);
}
