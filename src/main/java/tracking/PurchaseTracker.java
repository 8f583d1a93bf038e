package tracking;

/** A tracker that purchase events are sent to (see app.places.FacebookTracker). */
public interface PurchaseTracker {
}
