package search;

/** The two searches of the stops screen: one for the pickup field, one for the dropoff field. */
public class StopSearch {
    public final Object pickupSearch;
    public final Object dropoffSearch;

    public StopSearch(Object pickupSearch, Object dropoffSearch) {
        this.pickupSearch = pickupSearch;
        this.dropoffSearch = dropoffSearch;
    }
}
