/*
 * Joins the passenger ride screen and view host contracts into the single type that the trip
 * mappers take as input.
 */
package trip;

import host.ViewHost;

import view.PassengerRideScreen;

public interface PassengerTripHost extends PassengerRideScreen, ViewHost {

}
