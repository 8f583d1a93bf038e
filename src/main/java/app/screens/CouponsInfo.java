package app.screens;

import java.util.Collection;

/** What the coupons screen shows: the coupons, the one selected (or null) and a message (or null). */
public final class CouponsInfo {
    public final Collection coupons;
    public final Object selected;
    public final String message;

    public CouponsInfo(Collection coupons, Object selected, String message) {
        this.coupons = coupons;
        this.selected = selected;
        this.message = message;
    }
}
