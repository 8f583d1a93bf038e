package repository;

/** The wallet coupon part of the app component; its store is a storage.CouponStore. */
public final class CouponComponent {
    public final Object store;

    public CouponComponent(Object store) {
        this.store = store;
    }
}
