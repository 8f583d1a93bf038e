package app.viewstate;

import app.model.Card;

import java.util.Collection;

/** What the coupons screen shows: the coupons, the trip's payment type code (null for none) and the coupon the trip took (its code, or null). */
public final class CouponList {
    public final Collection coupons;
    public final Integer payment;
    public final Card card;

    public CouponList(Collection coupons, Integer payment, Card card) {
        this.coupons = coupons;
        this.payment = payment;
        this.card = card;
    }
}
