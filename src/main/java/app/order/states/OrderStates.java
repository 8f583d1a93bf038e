/*
 * Defines three fixed groups of order state names, built once in the static initializer and used
 * for membership checks. The groups overlap: the pickup and dropoff geocoding states, including
 * their _EMPTY variants, sit in both failureStates and inProgressStates, and geocodingStates holds
 * two names that appear in both.
 */
package app.order.states;

import java.util.HashSet;

public abstract class OrderStates {
    /**
     * Names of states counted as failures. Four geocoding names here also count as in progress, so
     * a caller testing both sets gets true from each for those names.
     */
    public static final HashSet failureStates;
    /**
     * States during which a request is still running. Unlike failureStates, it holds the plain
     * time zone, region and timestamps request states rather than their failed outcomes.
     */
    public static final HashSet inProgressStates;
    /**
     * Holds only the two plain geocoding states, without their _EMPTY variants.
     */
    public static final HashSet geocodingStates;

    static {
        HashSet hashSet = new HashSet();
        failureStates = hashSet;
        hashSet.add("STATE_PICKUP_WAYPOINT_EMPTY");
        failureStates.add("STATE_PICKUP_WAYPOINT_GEOCODING");
        failureStates.add("STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY");
        failureStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING");
        failureStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING_EMPTY");
        failureStates.add("STATE_REGION_INFO_FAILED");
        failureStates.add("STATE_TIME_ZONE_GEOCODING_FAILED");
        failureStates.add("STATE_TIME_ZONE_GEOCODING_FAILED_ZERO_RESULTS");
        failureStates.add("STATE_TIMESTAMPS_FAILED");
        failureStates.add("STATE_CHECK_SELECTED_PICKUP_TIME_BAD");
        failureStates.add("STATE_CHECK_AVAILABLE_TARIFFS_ORDER_DETAILS_NOT_VALID");
        failureStates.add("STATE_CHECK_AVAILABLE_TARIFFS_BAD");
        failureStates.add("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_INSTANT");
        failureStates.add("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_PREORDER");
        failureStates.add("STATE_UPDATE_ORDER_UPDATE_FAILED");
        HashSet hashSet2 = new HashSet();
        inProgressStates = hashSet2;
        hashSet2.add("STATE_PICKUP_WAYPOINT_GEOCODING");
        inProgressStates.add("STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY");
        inProgressStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING");
        inProgressStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING_EMPTY");
        inProgressStates.add("STATE_TIME_ZONE_GEOCODING");
        inProgressStates.add("STATE_REGION_INFO_REQUESTING");
        inProgressStates.add("STATE_TIMESTAMPS_REQUESTING");
        inProgressStates.add("STATE_ETA_WITH_DRIVERS_WORKING");
        inProgressStates.add("STATE_CREATE_ORDER_CREATING");
        inProgressStates.add("STATE_UPDATE_ORDER_UPDATING");
        HashSet hashSet3 = new HashSet();
        geocodingStates = hashSet3;
        hashSet3.add("STATE_PICKUP_WAYPOINT_GEOCODING");
        geocodingStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING");
    }
}
