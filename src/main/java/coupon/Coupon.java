package coupon;

/** A coupon applied to a trip: its id and the code the passenger entered. */
public final class Coupon {
    public final String id;
    public final String code;

    public Coupon(String id, String code) {
        this.id = id;
        this.code = code;
    }
}
