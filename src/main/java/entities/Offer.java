package entities;

/** A promo offer: its code, state and, when limited, how many uses it allows and has had. */
public final class Offer {
    public String code;
    public OfferStatus status;
    public boolean limited;
    public int limit;
    public Integer used;
}
