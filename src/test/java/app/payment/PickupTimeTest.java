package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.inappmessaging.OrderBus;
import app.messages.OrderStatus;
import app.model.Card;
import app.payment.events.PreorderEvent;
import app.payment.events.PreorderEventType;
import app.signup.DeferredCreator;
import app.time.TimeCalculator;
import app.values.ValueSubject;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.ConfirmPageTest;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity;
import com.lanviren.taxi.passenger.view.PassengerPickupTimeActivity;
import com.lanviren.taxi.passenger.view.PassengerTripsActivity;

import factory.Dependencies;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selection.StopChoice;

import start.Passenger;

/**
 * The pickup time screen as the order confirmation opens it (DeferredCreator kind 5 over the order's
 * pickup delay): a time within the bounds is confirmed into the order; a time too soon is refused.
 * From the start, its page's shown time opens Android's day and time pickers (the minutes in the screen's step, 5): a time
 * picked too soon leaves Later off, tomorrow 09:30 picked is booked and listed in My trips at that time.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupTimeTest {
    @Test
    public void pickupTimeIsChosenWithinItsBoundsOnly() {
        ValueSubject delay = new ValueSubject(new OrderBus(), 6);
        delay.set(0L);
        PreorderPresenter screen = (PreorderPresenter) new DeferredCreator(new Dependencies(() -> null),
                new StopChoice(null, null), new app.order.SwitchConsumer(delay, 3), 5).get();

        // too soon: refused, booking stays off and confirming does nothing
        long tooSoon = System.currentTimeMillis();
        screen.onEvent(new PreorderEvent(PreorderEventType.SELECT_TIME, tooSoon));
        assertEquals(tooSoon, screen.selectedTime);
        assertFalse(screen.bookEnabled);
        screen.onEvent(new PreorderEvent(PreorderEventType.CONFIRM, null));
        assertEquals(0L, delay.get());

        long inAnHour = TimeCalculator.roundToStep(System.currentTimeMillis() + 3_600_000L);
        screen.onEvent(new PreorderEvent(PreorderEventType.SELECT_TIME, inAnHour - 1_800_000L));
        assertEquals(inAnHour - 1_800_000L, screen.selectedTime);
        // a second time chosen replaces the first
        screen.onEvent(new PreorderEvent(PreorderEventType.SELECT_TIME, inAnHour));
        assertEquals(Boolean.TRUE, screen.viewCommands.get(app.payment.ui.TimeCommand.ENABLE_BOOK));
        screen.onEvent(new PreorderEvent(PreorderEventType.CONFIRM, null));
        assertEquals(inAnHour, delay.get());
        assertEquals(Long.valueOf(inAnHour), screen.preorderTime);
    }

    @Test
    public void pickupTimePickedInTheDayAndTimePickersIsBookedAndListed() throws Exception {
        // the device and the pickup's region in one zone, whose clock reads about noon now: no pick here crosses a midnight
        long now = System.currentTimeMillis();
        int hours = Math.floorMod(12 - (int) (now / 3_600_000L % 24) + 12, 24) - 12;
        String offset = String.format("%+03d:00", hours);
        TimeZone zone = TimeZone.getDefault();
        Passenger.setTimeZone(TimeZone.getTimeZone("GMT" + offset));
        try (Passenger p = new Passenger(true, server -> server.regionTimeZones.put(standin.StandInServer.region(52.5219, 13.4132), offset))) {
            ConfirmPageTest.confirmPage(p);
            p.tap("Choose the pick-up time");
            PassengerPickupTimeActivity page = p.await(PassengerPickupTimeActivity.class);
            TextView time = page.findViewById(R.id.pickup_time_time);
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            // too soon: today (the day shown), at the time it is now (its minutes in the wheel's step of 5), leaves Later off
            Calendar pick = Calendar.getInstance();
            pick.set(Calendar.MINUTE, pick.get(Calendar.MINUTE) / 5 * 5);
            pick.set(Calendar.SECOND, 0);
            pick.set(Calendar.MILLISECOND, 0);
            p.tap(time);
            p.tap("OK");
            p.find(TimePicker.class).setHour(pick.get(Calendar.HOUR_OF_DAY));
            List<String> minutes = List.of(minutes(p).getDisplayedValues());
            assertEquals(List.of("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"), minutes); // no 09:31
            minutes(p).setValue(minutes.indexOf(String.format("%02d", pick.get(Calendar.MINUTE))));
            p.tap("OK");
            assertEquals(format.format(pick.getTime()), time.getText().toString());
            assertFalse(p.find("Later").isEnabled());
            // tomorrow 09:30
            pick.add(Calendar.DAY_OF_MONTH, 1);
            pick.set(Calendar.HOUR_OF_DAY, 9);
            pick.set(Calendar.MINUTE, 30);
            p.tap(time);
            p.find(DatePicker.class).updateDate(pick.get(Calendar.YEAR), pick.get(Calendar.MONTH), pick.get(Calendar.DAY_OF_MONTH));
            p.tap("OK");
            p.find(TimePicker.class).setHour(9);
            minutes(p).setValue(minutes.indexOf("30"));
            p.tap("OK");
            String shown = format.format(pick.getTime());
            assertEquals(shown, time.getText().toString());
            p.tap("Later");
            p.await(PassengerConfirmOrderActivity.class);
            p.tap("Confirm order");
            assertTrue(p.until(() -> p.texts().stream().anyMatch(t -> t.startsWith("order-")), 15000));
            Card booked = new Card(p.texts().stream().filter(t -> t.startsWith("order-")).findFirst().get());
            // the server keeps the pickup time as the pickup's clock reads it
            assertEquals(Long.valueOf(pick.getTimeInMillis() + hours * 3_600_000L), p.server.pickupTimes.get(booked));
            // the making's end closes the order flow's summary (its link's thread may tell it just after the page shows the id)
            assertTrue(p.until(() -> p.stack.stream().noneMatch(open -> open.get() instanceof PassengerOrderSummaryActivity), 15000));
            p.back();
            p.tap("My trips");
            p.await(PassengerTripsActivity.class);
            // given its driver: its trip's screen opens over My trips, back leaves it; My trips lists it at its pickup time
            p.server.pushOrder(booked, OrderStatus.ASSIGNED);
            assertTrue(p.until(() -> booked.value.equals(p.front().getIntent().getStringExtra("orderId")), 15000));
            p.back();
            p.await(PassengerTripsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Driver assigned"), 15000));
            int row = p.texts().indexOf("Alexanderplatz 1, Berlin");
            assertEquals(p.texts().toString(), shown, p.texts().get(row - 1));
        } finally {
            Passenger.setTimeZone(zone);
        }
    }

    /** The time picker's minutes' wheel. */
    public static NumberPicker minutes(Passenger p) {
        return p.find(TimePicker.class).findViewById(android.content.res.Resources.getSystem().getIdentifier("minute", "id", "android"));
    }
}
