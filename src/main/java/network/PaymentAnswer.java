package network;

import model.PaymentType;

/** The server's answer to a card request: whether it was taken, and the token the provider gave for the method. */
public final class PaymentAnswer {
    public boolean ok;
    public PaymentType type;
    public String token;
}
