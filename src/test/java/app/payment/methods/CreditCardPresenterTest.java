/*
 * Builds a trip with two saved cards and three fresh CreditCardPresenter screens that share the
 * session's BookingRepository, then sends each screen one event: BACK, a card picked by title, or
 * cash. After each event the screen must be finished, and the test checks what the repository
 * caches for the trip, read back through getOrLoadVehicle as a CachedVehicle with a payment type
 * and a saved card. The helper makes every screen and checks that it was given that same
 * repository and starts unfinished. The cash pick comes after the card pick and overwrites it, so
 * its savedCard reads null.
 */
package app.payment.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.booking.BookingRepository;
import app.messages.Booking;
import app.messages.PaymentMethodKind;
import app.model.Card;

import model.PaymentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payment.SavedCard;
import paymentevents.PaymentEvent;
import paymentevents.PaymentEventType;
import store.CacheHolder;
import trips.Trip;

/** Changing a trip's payment: a picked card or method is cached for the trip and the screen closes; back closes without a change. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardPresenterTest {
    @Test
    public void pickedPaymentIsCachedForTheTrip() {
        Booking booking = new Booking();
        booking.card = Card.of("order-7");
        Trip trip = new Trip(booking);
        SavedCard visa = new SavedCard(settings("c1"), "Visa 1111", "12/30");
        ((payment.AppSettings) visa.getSettings()).cardType = new registry.CardType("VISA");
        // The other card goes in first, so picking visa by its title is not the same as taking the
        // list's first entry.
        trip.cardList.add(new SavedCard(settings("c2"), "Master 2222", "01/29"));
        trip.cardList.add(visa);
        BookingRepository payments = app.startup.App.instance.appComponent.createSessionHelper();

        CreditCardPresenter back = screen(trip, payments);
        back.handleEvent(new PaymentEvent(PaymentEventType.BACK, null));
        assertTrue(back.finished);
        // No value under the booking's card key means BACK cached nothing for the trip.
        assertNull(((CacheHolder) payments.geoService.target).values.get(booking.card));

        CreditCardPresenter byCard = screen(trip, payments);
        byCard.handleEvent(new PaymentEvent(PaymentEventType.CARD_SELECTED, visa.getTitle()));
        assertTrue(byCard.finished);
        selection.CachedVehicle cached = (selection.CachedVehicle) payments.getOrLoadVehicle(trip).blockingGet();
        assertEquals(PaymentType.CREDIT_CARD, cached.paymentType);
        // assertSame proves the cached card is the trip's own visa object.
        assertSame(visa, cached.savedCard);

        CreditCardPresenter byCash = screen(trip, payments);
        byCash.handleEvent(new PaymentEvent(PaymentEventType.values()[5], new PaymentMethodKind(PaymentType.CASH)));
        assertTrue(byCash.finished);
        cached = (selection.CachedVehicle) payments.getOrLoadVehicle(trip).blockingGet();
        assertEquals(PaymentType.CASH, cached.paymentType);
        assertNull(cached.savedCard);
    }

    /**
     * A settings object that carries only an id, so the two saved cards are told apart by id
     * alone.
     */
    private static payment.AppSettings settings(String id) {
        payment.AppSettings settings = new payment.AppSettings();
        settings.id = id;
        return settings;
    }

    // as ChangeDataSupplier kind 4 builds it, from the session graph
    private static CreditCardPresenter screen(Trip trip, BookingRepository payments) {
        CreditCardPresenter screen = new CreditCardPresenter(() -> null, trip);
        assertSame(payments, screen.paymentDataSource);
        assertFalse(screen.finished);
        return screen;
    }
}
