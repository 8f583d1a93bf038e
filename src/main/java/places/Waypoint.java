package places;

/** A search result that can become a stop. */
public interface Waypoint {
    StopLocation type();

    /** The text the result is shown with. */
    String label();
}
