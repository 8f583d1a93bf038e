/*
 * A selector-driven function that maps a passenger screen or a state object to one of its parts,
 * with one behaviour per selector value fixed at construction. Most cases cast the argument to a
 * screen base type, narrow it to the matching concrete activity and return the value held by one
 * of its view fields through getValue(). Other cases read a field from a plain state object, or
 * wrap a location services result in a trip event. Callers must pair each selector with an
 * argument of the type its case casts to.
 */
package ui.passenger;

import location.LocationServicesResult;

import ui.list.ListViewHost;

import app.command.TripConfig;
import trip.TripEvent;

import com.lanviren.taxi.passenger.view.CustomerCouponsActivity;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerEditPlaceActivity;
import com.lanviren.taxi.passenger.view.PassengerEditStopsActivity;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerFaresActivity;

import stops.EditStopsScreenBase;
import stops.StopsState;

import load.LoadResult;

import fares.FaresScreenBase;

import java.util.function.Function;

import coupons.CouponsScreenBase;
import coupons.CouponsViewState;

import editplace.EditPlaceScreenBase;

import waypoints.EditWaypointsScreenBase;

import base.PassengerRideScreenBase;

public final class PassengerViewExtractor
        implements Function {

    /**
     * Chooses the branch in apply; it is final, so one instance always performs the same
     * extraction. Values 0 to 28 have their own case, and any other value, negative ones included,
     * falls to the fares cancel button.
     */
    public final int selector;

    public PassengerViewExtractor(int selector) {
        this.selector = selector;
    }

    /**
     * Implements the raw Function type, so both argument and result are plain Object and type
     * checking happens only through the casts below. An argument of the wrong type throws
     * ClassCastException instead of returning null.
     */
    @Override /* java.util.function.Function */
    public final Object apply(Object obj) {

        switch (selector) {

            // The two casts go from base type to concrete activity. An object that extends
            // ConfirmOrderScreenBase but is not a PassengerConfirmOrderActivity still fails on the
            // second cast.
            case 0: return
                    ((PassengerConfirmOrderActivity)
                            ((ConfirmOrderScreenBase) obj)
                    ).addressView.getValue();

            case 1: return
                    ((PassengerConfirmOrderActivity)
                            ((ConfirmOrderScreenBase) obj)
                    ).confirmButton.getValue();

            // Builds a new event on every call with the fixed PROCESS_LOCATION_SERVICES_RESULT
            // type and the given result as payload. Unlike the view cases, this one creates an
            // object instead of reading one.
            case 2: {
                LocationServicesResult result =
                        (LocationServicesResult) obj;
                return new TripEvent(
                        TripConfig
                                .PROCESS_LOCATION_SERVICES_RESULT
                        ,result
                );
            }

            case 3: return
                    ((CustomerCouponsActivity)
                            ((CouponsScreenBase) obj)
                    ).titleView.getValue();

            case 4: return
                    ((CustomerCouponsActivity)
                            ((CouponsScreenBase) obj)
                    ).couponInput.getValue();

            case 5: return
                    ((CustomerCouponsActivity)
                            ((CouponsScreenBase) obj)
                    ).couponList.getValue();

            case 6: return
                    ((CustomerCouponsActivity)
                            ((CouponsScreenBase) obj)
                    ).applyButton.getValue();

            case 7: return
                    ((CustomerCouponsActivity)
                            ((CouponsScreenBase) obj)
                    ).progressView.getValue();

            // Returns the state field of the coupons view state itself, not anything from a
            // screen.
            case 8: return ((CouponsViewState) obj).state;

            case 9: return
                    ((PassengerEditPlaceActivity)
                            ((EditPlaceScreenBase) obj)
                    ).addressInput.getValue();

            case 10: return
                    ((PassengerEditPlaceActivity)
                            ((EditPlaceScreenBase) obj)
                    ).suggestionList.getValue();

            case 11: return
                    ((PassengerEditPlaceActivity)
                            ((EditPlaceScreenBase) obj)
                    ).favoriteList.getValue();

            case 12: return
                    ((PassengerEditPlaceActivity)
                            ((EditPlaceScreenBase) obj)
                    ).commentInput.getValue();

            // Reads the content view through the shared ride screen base class rather than through
            // the edit stops activity, so any EditStopsScreenBase that also extends
            // PassengerRideScreenBase passes.
            case 13: return
                    ((PassengerRideScreenBase)
                            ((EditStopsScreenBase) obj)
                    ).getContentView();

            case 14: return
                    ((PassengerEditStopsActivity)
                            ((EditStopsScreenBase) obj)
                    ).pickupInput.getValue();

            case 15: return
                    ((PassengerEditStopsActivity)
                            ((EditStopsScreenBase) obj)
                    ).dropoffInput.getValue();

            case 16: return
                    ((PassengerEditStopsActivity)
                            ((EditStopsScreenBase) obj)
                    ).progressView.getValue();

            case 17: return
                    ((PassengerEditStopsActivity)
                            ((EditStopsScreenBase) obj)
                    ).doneButton.getValue();

            // Returns the stops field of the stops state object itself.
            case 18: return ((StopsState) obj).stops;

            case 19: return ((LoadResult) obj).item;

            // Returns the argument unchanged; the cast only checks that a non-null argument is a
            // LoadResult, whereas case 19 reads its item field.
            case 20: return ((LoadResult) obj);

            case 21: return
                    ((PassengerEditWaypointsActivity)
                            ((EditWaypointsScreenBase) obj)
                    ).waypointList.getValue();

            case 22: return
                    ((PassengerEditWaypointsActivity)
                            ((EditWaypointsScreenBase) obj)
                    ).suggestionList.getValue();

            // Goes one level deeper than the other cases: the value held by listHost is cast to
            // ListViewHost and its callback field is returned. Case 24 reads the delegate field of
            // the same host.
            case 23: return
                    ((ListViewHost)
                            ((PassengerEditWaypointsActivity)
                                    ((EditWaypointsScreenBase) obj)
                            ).listHost.getValue()
                    ).callback;

            case 24: return
                    ((ListViewHost)
                            ((PassengerEditWaypointsActivity)
                                    ((EditWaypointsScreenBase) obj)
                            ).listHost.getValue()
                    ).delegate;

            case 25: return
                    ((PassengerFaresActivity)
                            ((FaresScreenBase) obj)
                    ).fareList.getValue();

            case 26: return
                    ((PassengerFaresActivity)
                            ((FaresScreenBase) obj)
                    ).fareSummary.getValue();

            case 27: return
                    ((PassengerFaresActivity)
                            ((FaresScreenBase) obj)
                    ).optionsView.getValue();

            case 28: return
                    ((PassengerFaresActivity)
                            ((FaresScreenBase) obj)
                    ).confirmButton.getValue();

            // Default instead of case 29, so every selector outside 0 to 28 ends here and expects
            // a fares screen.
            default: return
                    ((PassengerFaresActivity)
                            ((FaresScreenBase) obj)
                    ).cancelButton.getValue();
        }

    }
}
