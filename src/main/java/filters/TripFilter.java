package filters;

/** A filter that picks the trip items sharing what the first item has. */
public interface TripFilter {
}
