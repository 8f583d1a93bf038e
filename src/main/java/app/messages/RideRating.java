package app.messages;

import app.model.Card;

/** The passenger's rating of a finished ride: the order's id, the stars given and an optional comment. */
public final class RideRating {
    /** The id of the rated order. */
    public Card card;
    /** The stars given, or null when none were. */
    public Integer rating;
    /** The passenger's comment, or null. */
    public String comment;
}
