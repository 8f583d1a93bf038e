package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lanviren.taxi.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, "Where to", a dropoff picked and the summary confirmed: the confirm page shows its button's label,
 * and with no pickup located yet its pickup line is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPageTest {
    @Test
    public void confirmPageShowsItsTexts() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.await(PassengerMainActivity.class);
            p.tap("Where to?");
            p.await(PassengerEditWaypointsActivity.class);
            p.type(R.id.edit_stops_dropoff, "linden");
            p.tap("Unter den Linden 5");
            p.await(PassengerOrderSummaryActivity.class);
            p.tap("Confirm");
            PassengerConfirmOrderActivity page = p.await(PassengerConfirmOrderActivity.class);
            p.idle(500);
            assertEquals("Confirm order", ((TextView) page.confirmButton.getValue()).getText().toString());
            assertEquals("", ((TextView) page.addressView.getValue()).getText().toString());
        }
    }
}
