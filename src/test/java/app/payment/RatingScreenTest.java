/*
 * Drives a rating presenter directly with rate, comment and submit events, and checks what it
 * shows and what it writes to App.instance's preference store. Both presenters write to that one
 * store, so the second trip's counts build on the first's and the two parts must run in this
 * order.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.messages.Booking;
import app.messages.OrderStatus;
import app.model.Card;
import app.payment.events.RatingEvent;
import app.payment.events.RatingEventType;
import app.payment.ui.RatingCommand;
import app.presentation.ScreenBinding;
import app.rating.RatingState;
import app.review.ReviewRepository;
import app.startup.App;
import app.storage.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trips.Trip;

/**
 * The rating screen after a trip, built from App.instance's session graph: a low rating waits for the
 * comment and the submit, then is counted in the app's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingScreenTest {
    @Test
    public void lowRatingIsKeptOnSubmit() {
        Booking booking = new Booking();
        booking.status = OrderStatus.FINISHED_PAID;
        booking.card = new Card("order-1");
        // The booking is marked finished and paid and given an order id, then wrapped in a Trip
        // for the presenter.
        RatingPresenter screen = new RatingPresenter(() -> null, new Trip(booking));
        RatingState view = (RatingState) ((ScreenBinding) screen.presenter).root;
        assertEquals("Rate this order", view.comment.text);
        assertEquals("Tariff", view.tariff.label);

        PreferenceStore preferences = App.instance.preferenceStore;
        screen.deliver(new RatingEvent(RatingEventType.RATE, 3));
        assertEquals(3, screen.viewCommands.get(RatingCommand.SHOW_RATING));
        // A rating of 3 is shown at once but not yet stored: the count key stays unset until the
        // submit.
        assertNull(preferences.getString(ReviewRepository.ORDERS_COUNT_KEY));
        screen.deliver(new RatingEvent(RatingEventType.COMMENT, "Clean car"));
        screen.deliver(new RatingEvent(RatingEventType.SUBMIT, null));
        // Counts and sums are stored as strings.
        assertEquals("1", preferences.getString(ReviewRepository.ORDERS_COUNT_KEY));
        assertEquals("3", preferences.getString(ReviewRepository.RATING_SUM_KEY));

        // a second trip's high rating is kept at once, added to the first
        RatingPresenter next = new RatingPresenter(() -> null, new Trip(booking));
        // Rating 5 is stored without a submit: the count goes from 1 to 2 and the sum from 3 to 3
        // + 5 = 8.
        next.deliver(new RatingEvent(RatingEventType.RATE, 5));
        assertEquals("2", preferences.getString(ReviewRepository.ORDERS_COUNT_KEY));
        assertEquals("8", preferences.getString(ReviewRepository.RATING_SUM_KEY));
    }
}
