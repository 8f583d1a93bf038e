package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.order.SetWaypointsStep;
import app.payment.CheckoutViewModel;

import flow.FlowNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Where to" on the home screen opens the route flow over the checkout: its first step, the waypoints step, starts. */
@RunWith(RobolectricTestRunner.class)
public class WhereToTest {
    @Test
    public void whereToOpensTheWaypointsPage() throws Exception {
        try (start.Passenger p = new start.Passenger(true)) {
            CheckoutViewModel checkout = (CheckoutViewModel) p.await(PassengerMainActivity.class).screenModel;
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            // The test stops at the step that opens the waypoints page (WaypointsStepEndTest and MapPickPageTest go on from its screen).
            FlowNode first = checkout.restrictionPrompt.nodeAbove(checkout.restrictionPrompt.router);
            assertTrue(first instanceof SetWaypointsStep && first.started && !first.finished);
            assertEquals(3, checkout.restrictionPrompt.pending.size());
        }
    }

    /**
     * "Use my location" without the location permission asks for it: denied, its message shows; asked again and allowed, the
     * location is searched.
     */
    @Test
    public void useMyLocationAsksForThePermission() throws Exception {
        try (start.Passenger p = new start.Passenger(true)) {
            PassengerMainActivity home = p.await(PassengerMainActivity.class);
            p.tap("Use my location");
            assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
            p.answerPermission(false);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Permission denied"), 10000));
            assertTrue(((CheckoutViewModel) home.screenModel).getSelectedAddress().isEmpty());
            // the system may ask once more: allowed this time, the place the device is at is searched
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION", true);
            p.tap("Use my location");
            p.locate(52.5219, 13.4132, "Alexanderplatz 1, Berlin");
            p.answerPermission(true);
            assertTrue(p.until(() -> ((CheckoutViewModel) home.screenModel).getSelectedAddress().isPresent(), 15000));
            assertTrue(p.texts().toString(), !p.texts().contains("Permission denied"));
        }
    }
}
