/*
 * Builds a Trip around a minimal booking, gives it a driver with two phone entries and wraps it in
 * a TripPresenter. It then sends the screen's CALL and MESSAGE events and reads the intents they
 * start from Robolectric's application shadow. Both intents must carry the list's second entry, in
 * tel: and smsto: form.
 */
package app.trip2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.messages.Booking;
import app.messages.OrderStatus;
import app.model.Card;

import drivers.DriverBase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import trip.TripEvent;
import trip.TripScreenEventType;
import trips.Trip;

/** The trip screen's contact actions: call opens the dialler, message (no chat on the trip) a text, to the driver's number. */
@RunWith(RobolectricTestRunner.class)
public class TripContactTest {
    @Test
    public void callAndSmsReachTheDriversNumber() {
        Booking booking = new Booking();
        booking.status = OrderStatus.values()[0];
        booking.card = Card.of("order-7");
        Trip trip = new Trip(booking);
        trip.itinerary = new app.messages.Itinerary();
        // Only the phone list is given; the number the test expects is its second entry.
        trip.driver = new DriverBase(null, Arrays.asList("", "+15550100"), null);
        TripPresenter presenter = new TripPresenter(() -> null, trip);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        presenter.handleEvent(new TripEvent(TripScreenEventType.CALL, null));
        // getNextStartedActivity removes the oldest queued intent, so each event's intent is read
        // right after that event.
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+15550100", call.getData().getScheme() + ":" + call.getData().getSchemeSpecificPart());

        presenter.handleEvent(new TripEvent(TripScreenEventType.MESSAGE, null));
        Intent sms = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+15550100", sms.getData().getScheme() + ":" + sms.getData().getSchemeSpecificPart());
    }
}
