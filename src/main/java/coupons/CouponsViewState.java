package coupons;

/** The coupons screen's state: the list's current state. */
public final class CouponsViewState {
    public final Object state;

    public CouponsViewState(Object state) {
        this.state = state;
    }
}
