package kinds;

/** The promo rows of the list: coupon first, invite second. */
public enum PromoKind {
    COUPON,
    INVITE
}
