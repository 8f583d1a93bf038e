package app.cards;

import java.util.HashMap;

/** Keeps, for each payment card, the time of its newest event seen so far. */
public final class CardEventTracker {
    /** Epoch milliseconds of the newest event, by card. */
    public final HashMap lastTimestamps = new HashMap();
}
