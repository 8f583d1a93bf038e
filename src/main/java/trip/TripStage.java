/*
 * Four in-progress trip stages whose names also appear in TripScreenStep.
 */
package trip;

public enum TripStage {
    COMPLETING_PREVIOUS_ORDER,
    STARTED,
    ARRIVED,
    TRANSFERRING
}
