package app.connection;

import app.messages.RateTripRequest;
import app.messages.RideRating;
import app.printing.PrintOptions;
import app.text.TextBuilder;

/**
 * The request that rates a finished ride: the rating and, when given, the tip and the reasons
 * picked. The server's type id and field numbers of this message are not known from the code, so
 * it is written with its id only.
 */
public final class RideDetails implements RateTripRequest {
    /** The type id; not known from the code. */
    public static final int ID = 0;

    public final RideRating rating;
    /** The tip added with the rating, or null. */
    public final Object tip;
    /** The reasons picked with the rating, or null. */
    public final Object reasons;

    public RideDetails(RideRating rating, Object tip, Object reasons) {
        this.rating = rating;
        this.tip = tip;
        this.reasons = reasons;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        if (options.isCollapsed()) {
            out.append("RideDetails{..}");
            return;
        }
        out.append("RideDetails{rating=" + (rating == null ? null : rating.rating) + ", comment=" + (rating == null ? null : rating.comment)
                + ", card=" + (rating == null ? null : rating.card) + ", tip=" + tip + ", reasons=" + reasons + "}");
    }
}
