/*
 * Steps of the passenger trip screen, from search through to cancellation, with ordinals in
 * declaration order.
 */
package trip;

public enum TripScreenStep {

    SEARCH,
    COMPLETING_PREVIOUS_ORDER,
    STARTED,
    ARRIVED,
    TRANSFERRING,
    REVIEW_SUMMARY,
    CANCELLED
}
