package strings;

/** Texts of the trip's event feed. */
public interface Displayable {
    /** Title of a coupon being applied. */
    String couponTitle();

    /** Title of a coupon being changed. */
    String secondCouponTitle();

    String infoTitle();

    /** Title of a route change. */
    String routeTitle();

    /** Title of a cancelled trip. */
    String cancelTitle();

    /** The message followed by an extra formatted amount. */
    String withAmount(String message, String amount);
}
