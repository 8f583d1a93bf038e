package dto;

/** Extra data of an order from the server: its Apple Pay settings, or null when Apple Pay is not offered. */
public final class OrderData {
    public ApplePayConfig applePay;
}
