package model;

/** Asks for the quote of an order in a session; value is the caller's extra text. */
public final class QuoteRequest {
    public String orderId;
    public String sessionId;
    public String value;
}
