package ride;

/** The details of a ride as its screen shows them: the summary line. */
public final class RideDetails {
    public final Object summary;

    public RideDetails(Object summary) {
        this.summary = summary;
    }
}
