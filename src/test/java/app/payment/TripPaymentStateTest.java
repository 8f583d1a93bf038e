package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.Booking;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.placeevents.PlaceEvents;
import app.registry.FeatureRegistry;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import holders.PaymentMethodHolder;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import model.EntityId;
import model.Money;
import model.PaymentType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paymentmethods.CardDetails;
import selection.PaymentSelection;
import standin.StandInServer;
import trips.Trip;
import viewstate.PaymentTypeState;
import viewstate.ViewAction;

/** The trip payment screen, once started, loads the order's payments and payment state from the server over the link (after a card payment it shows that payment and the card as the order's method, paid with again) and sets up its SOS button. */
@RunWith(RobolectricTestRunner.class)
public class TripPaymentStateTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;

    @After
    public void tearDown() throws Exception {
        session.tracker.stop();
        server.close();
    }

    @Test
    public void loadsThePaymentsAndStateOfTheOrder() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        server.emergencyNumber = null; // the region gives no emergency number
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        session = App.instance.growthSession;
        session.resetTracking();
        await(() -> session.signingKey != null);
        ItineraryRequest draft = new ItineraryRequest();
        draft.itinerary = new app.messages.Itinerary();
        Booking booking = new Booking();
        booking.card = (Card) session.request(draft).blockingGet();
        booking.status = OrderStatus.PAYMENT;
        booking.price = new Money(1250, "EUR");
        server.cards.put("card-1", "4111111111111111");

        TripPaymentPresenter screen = new TripPaymentPresenter(() -> null, new Trip(booking));
        screen.paymentSelection = new PaymentSelection(PaymentType.CREDIT_CARD,
                new PaymentMethodHolder("Visa 1111", new CardDetails(new EntityId("card-1"), null, false, null)));
        PlaceEvents.get().bookings.remove(booking.card); // the app-wide push records may hold another test's order of that id
        screen.payByCard(null);
        // the paid order's record, pushed as finished, comes before the screen starts following the pushes
        await(() -> !screen.processing && PlaceEvents.get().bookings.containsKey(booking.card));
        List<Object[]> commands = new CopyOnWriteArrayList<>();
        screen.commandStream.subscribe(command -> commands.add((Object[]) command));
        screen.cardRepository.save(new Card("card-1"), null, "Visa 1111"); // the name the passenger's saved card has
        screen.start();
        // one payable for the load, one more for each payment the server lists
        await(() -> count(commands, ViewAction.SHOW_PAYABLE) == 2 && count(commands, ViewAction.SET_PAYMENT_TYPE) == 1);
        // no driver and no emergency number in the region's settings: the SOS button stays hidden
        assertEquals(false, commands.stream().filter(c -> c[0] == ViewAction.SHOW_SOS_BUTTON).findFirst().get()[1]);

        PaymentTypeState type = (PaymentTypeState) commands.stream().filter(c -> c[0] == ViewAction.SET_PAYMENT_TYPE).findFirst().get()[1];
        assertEquals(PaymentType.CREDIT_CARD, type.type);
        assertEquals("Visa 1111", type.title);
        // paying by card again takes the card the state names
        screen.payByCard(null);
        await(() -> server.tripPayments.get(booking.card).size() == 2);
        assertEquals("card-1", server.tripPayments.get(booking.card).get(1).cardId.value);
    }

    private static long count(List<Object[]> commands, ViewAction action) {
        return commands.stream().filter(c -> c[0] == action).count();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
