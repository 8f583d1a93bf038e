/*
 * Immutable quote holding an expiry time, unit settings, details, a price, a discount and a count.
 */
package app.quote;

import app.holder.SurfaceCloseState;
import app.session.SessionSettings;

public final class Quote {
    public final SessionSettings unit;
    public final SurfaceCloseState details;
    public final long expiresAt;
    public final double price, discount;
    public final int count;

    /**
     * The constructor takes expiresAt first, which differs from the field order, so check the
     * argument positions when calling it.
     */
    public Quote(long expiresAt, SessionSettings unit, SurfaceCloseState details, double price,
                 double discount, int count) {
        this.expiresAt = expiresAt;
        this.unit = unit;
        this.details = details;
        this.price = price;
        this.discount = discount;
        this.count = count;
    }

}
