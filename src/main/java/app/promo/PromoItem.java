package app.promo;

/** The entries of the promo list, in the order the presenter dispatches a tap on (by ordinal). */
public enum PromoItem {
    COUPON,
    REFERRAL,
}
