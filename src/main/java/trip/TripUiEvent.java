/*
 * Marker type for trip screen events, adding nothing to Marker.
 */
package trip;

import adapter.Marker;

public interface TripUiEvent extends Marker {

}
