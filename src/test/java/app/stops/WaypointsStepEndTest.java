package app.stops;

import static org.junit.Assert.assertEquals;

import app.checkout.CheckoutEvent;
import app.checkout.CheckoutEventType;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import app.payment.CheckoutViewModel;

import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;

import events.StopEvent;
import events.StopEventType;
import events.StopSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import places.StopLocation;
import places.StopSpot;

import start.Passenger;

/** A stop picked on the route flow's waypoints page ends its step: the order summary follows, the waypoints page is not opened again. */
@RunWith(RobolectricTestRunner.class)
public class WaypointsStepEndTest {
    @Test
    public void pickedStopMovesTheFlowOn() throws Exception {
        try (Passenger p = new Passenger(true)) {
            PassengerMainActivity home = p.await(PassengerMainActivity.class);
            ((CheckoutViewModel) home.screenModel).onEvent(new CheckoutEvent(CheckoutEventType.WHERE_TO_CLICK, null));
            PassengerEditWaypointsActivity page = p.await(PassengerEditWaypointsActivity.class);
            AddressBuilder point = new AddressBuilder(AddressType.ADDRESS_POINT);
            point.address = new Address3(new GeoPoint(52.517, 13.389));
            StopSpot spot = new StopSpot(StopLocation.SAVED_PLACE, point, "Unter den Linden 5");
            page.presenter.handleEvent(new StopEvent(StopEventType.SELECT, new StopSelection(spot, 0, "", spot)));
            p.await(PassengerOrderSummaryActivity.class);
            p.idle(500);
            assertEquals(PassengerOrderSummaryActivity.class, p.front().getClass());
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerEditWaypointsActivity).count());
        }
    }
}
