package dto;

/** How an order's Apple Pay payment is taken: by the app's native flow, or through Stripe with the result coming over the socket. */
public enum ApplePayMode {
    NATIVE,
    STRIPE,
}
