package app.pickup;

import java.util.List;

/** One group of a region's offers. */
public final class CandidateGroup {
    /** The group's offers, or null. */
    public List<Offer> offers;
}
