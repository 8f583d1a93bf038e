package app.messages;

/** A fixed price agreed for an itinerary, in minor units of USD; ignored while disabled. */
public final class FixedPrice {
    public long amount;
    public boolean disabled;
}
