/*
 * Drives the side menu that a TripPresenter holds as routeController through two clicks. After
 * each step it checks which controller the app's controller cache holds for the trip screen, and
 * which activity the shown activity was asked to start. The wallet click first caches an
 * OnboardingPresenter that launches the about-wallet activity. Finishing it replaces the cache
 * entry with a WalletPresenter2 that launches the wallet activity. Once that is finished, the
 * payment-methods click caches a skippable CardListPresenter that launches card entry. The order
 * matters: each assertion reads the cache entry the previous step left, and each
 * getNextStartedActivityForResult takes the next queued start.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.messages.Booking;
import app.messages.OrderStatus;
import app.model.Card;
import app.startup.App;
import app.trip2.TripPresenter;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.passenger.view.CustomerAboutWalletActivity;
import com.lanviren.taxi.passenger.view.CustomerWalletActivity;

import menu.MenuItem;
import menuevents.MenuEvent;
import menuevents.MenuEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trips.Trip;

/** The side menu as the trip screen attaches it: its wallet entry opens the wallet screen (after its onboarding), its payment entry (no method saved) the payment setup, each in the activity in front. */
@RunWith(RobolectricTestRunner.class)
public class WalletMenuTest {
    @Test
    public void menuEntriesOpenTheirScreens() {
        Booking booking = new Booking();
        booking.status = OrderStatus.values()[0];
        booking.card = Card.of("order-7");
        Trip trip = new Trip(booking);
        trip.itinerary = new app.messages.Itinerary();
        // The supplier passed in returns null, and the menu under test is not built separately: it
        // is the one the presenter keeps in routeController.
        TripPresenter screen = new TripPresenter(() -> null, trip);
        WalletMenuPresenter menu = screen.routeController;
        // setup() takes this activity through to resumed, so it is the activity in front, and
        // every later launch is read from its shadow.
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();

        // The first time, the wallet entry shows the wallet's onboarding, then the wallet.
        menu.handleMenuEvent(new MenuEvent(MenuEventType.ITEM_CLICKED, MenuItem.WALLET));
        assertEquals(CustomerAboutWalletActivity.class.getName(), shadowOf(shown).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ((OnboardingPresenter) App.instance.controllerCache.controllers.get(screen)).finish();
        // The same screen key is read again after onboarding finishes, and by now it maps to the
        // next controller.
        Object wallet = App.instance.controllerCache.controllers.get(screen);
        assertTrue(wallet instanceof WalletPresenter2);
        assertEquals(CustomerWalletActivity.class.getName(), shadowOf(shown).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ((WalletPresenter2) wallet).finish();

        menu.handleMenuEvent(new MenuEvent(MenuEventType.ITEM_CLICKED, MenuItem.PAYMENT_METHODS));
        // skippable holds because nothing in this fresh setup has a payment method saved.
        assertTrue(((CardListPresenter) App.instance.controllerCache.controllers.get(screen)).skippable);
        assertEquals(AddCreditCardActivity.class.getName(), shadowOf(shown).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
