package app.connection;

import app.messages.RateTripRequest;
import app.messages.RideRating;
import app.model.Card;
import app.printing.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3023 (an id after the trips history's 3019-3020): the request that rates a finished ride: the
 * rating and, when given, the tip and the reasons picked. On the wire are the rated order's id (field 2),
 * the stars (field 3) and the comment (field 4); the tip and the reasons are not, as the app never sends
 * them. The app reads no answer (the server's is empty), so there is no answer type (no 3024).
 */
public final class RideDetails implements RateTripRequest {
    public static final int ID = 3023;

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
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        RateTripRequest.super.writeTo(writer, typed, expectedClass);
        if (rating.card != null) writer.writeGroup(2, typed, Card.class, rating.card);
        if (rating.rating != null) writer.writeInt32(3, rating.rating);
        if (rating.comment != null) writer.writeStringField(4, rating.comment);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                rating.card = (Card) reader.readMessage(registry);
                return true;
            case 3:
                rating.rating = reader.readInt();
                return true;
            case 4:
                rating.comment = reader.readString();
                return true;
            default:
                return false;
        }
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
