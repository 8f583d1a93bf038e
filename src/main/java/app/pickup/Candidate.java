package app.pickup;

import java.util.List;

/** The offers of a region, as the pickup lookup reads them: in groups. */
public final class Candidate {
    /** The region's offer groups, or null. */
    public List<CandidateGroup> groups;
}
