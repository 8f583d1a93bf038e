package payments;

import dto.ApplePayConfig;

import io.reactivex.rxjava3.core.Maybe;

import trips.Trip;

/** Asks the device's wallet for a payment token for an order (its payment data, a byte[]); completes empty when the passenger cancels. */
public interface WalletTokenSource {
    Maybe<Object> requestToken(Trip order, ApplePayConfig config);
}
