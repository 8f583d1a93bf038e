package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import app.connection2.UrlCodec;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.messages.PaymentRequest;
import app.model.Card;
import app.placeevents.PlaceEvents;
import app.protocol.EnvelopeBatch;
import app.registry.FeatureRegistry;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;

import holders.PaymentMethodHolder;

import java.security.KeyPairGenerator;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paymentmethods.CardDetails;
import selection.PaymentSelection;
import standin.StandInServer;
import viewstate.PaymentError;
import viewstate.ViewAction;

/**
 * Paying a finished trip by card from the trip payment screen the session graph builds: the server gets the order, its price,
 * the card and the encrypted CVV over the link; its answer reaches the screen (a refused card's error, naming the card the
 * passenger added, or the paid order finished).
 */
@RunWith(RobolectricTestRunner.class)
public class TripPaymentByCardTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;

    @After
    public void tearDown() throws Exception {
        session.tracker.stop();
        server.close();
    }

    @Test
    public void cardPaymentReachesTheServer() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        session = App.instance.growthSession;
        session.resetTracking();
        await(() -> session.signingKey != null);
        // the passenger adds two cards on the add-card screen (the server saves them as card-1 and card-2), which it has since dropped
        for (String number : new String[] {"4111 1111 1111 1111", "5555 5555 5555 4444"}) {
            AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
            ((EditText) form.findViewById(R.id.add_card_number)).setText(number);
            form.findViewById(R.id.card_form_confirm).performClick();
            await(form::isFinishing);
        }
        server.cards.clear();
        ItineraryRequest draft = new ItineraryRequest();
        draft.itinerary = new app.messages.Itinerary();
        Card order = (Card) session.request(draft).blockingGet();
        server.fares.put(order, new Money(1250, "EUR"));
        PlaceEvents.get().bookings.remove(order); // the app-wide push records may hold another test's order of that id
        PlaceEvents.get().trips.remove(order);
        server.pushOrder(order, OrderStatus.PAYMENT);
        await(() -> PlaceEvents.get().bookings.containsKey(order));

        PassengerTripTotalActivity total = Robolectric.buildActivity(PassengerTripTotalActivity.class, new Intent().putExtra("orderId", order.value)).setup().get();
        TripPaymentPresenter screen = total.presenter;
        List<Object[]> commands = new CopyOnWriteArrayList<>();
        screen.commandStream.subscribe(command -> commands.add((Object[]) command));
        EntityId keyId = new EntityId("key-1");
        screen.keyRepository.save(keyId, Base64.encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP));
        PaymentSelection card = new PaymentSelection(PaymentType.CREDIT_CARD,
                new PaymentMethodHolder("Visa 1111", new CardDetails(new EntityId("card-1"), keyId, true, null)));
        screen.paymentSelection = card;
        screen.payByCard("123");
        await(() -> sent() != null);

        PaymentRequest paid = sent();
        assertEquals(order, paid.orderId);
        assertEquals(PaymentType.CREDIT_CARD, paid.method);
        assertEquals(1250, paid.obsoleteMoney.amount);
        assertEquals("card-1", paid.paymentAccountId.value);
        assertNotEquals("123", paid.cardCvv);
        // the server refuses each card it no longer keeps: the screen shows the rejected payment's error with that card's name
        await(() -> rejected(commands, "* 1111"));
        screen.paymentSelection = new PaymentSelection(PaymentType.CREDIT_CARD,
                new PaymentMethodHolder("Mastercard 4444", new CardDetails(new EntityId("card-2"), keyId, true, null)));
        screen.payByCard("123");
        await(() -> rejected(commands, "* 4444"));
        assertEquals(false, screen.completionDialogShown);

        // a pushed record of the order reaches the screen: the repriced order's amount due is shown
        server.fares.put(order, new Money(1500, "EUR"));
        server.pushOrder(order, OrderStatus.PAYMENT);
        await(() -> commands.stream().anyMatch(c -> c[0] == ViewAction.SHOW_PAYABLE && c[1] != null && ((Money) c[1]).amount == 1500));

        // with the card saved the payment is taken: the order is pushed as finished and the completion dialog opens
        server.cards.put("card-1", "4111111111111111");
        screen.paymentSelection = card;
        screen.payByCard("123");
        await(() -> screen.completionDialogShown);
        assertEquals(OrderStatus.FINISHED_PAID, screen.order.getStatus());
        assertEquals(null, screen.order.getActivePayment());
        assertEquals(PassengerRateTripActivity.class.getName(), shadowOf(total).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean rejected(List<Object[]> commands, String cardName) {
        return commands.stream().anyMatch(c -> c[0] == ViewAction.SHOW_PAYMENT_ERROR && ((PaymentError) c[1]).kind == 3 && cardName.equals(((PaymentError) c[1]).cardTitle));
    }

    /** The payment request the server got (inside a request's envelope), or null. */
    private PaymentRequest sent() {
        return (PaymentRequest) server.received.stream().filter(EnvelopeBatch.class::isInstance)
                .flatMap(envelope -> ((EnvelopeBatch) envelope).messages.stream()).filter(PaymentRequest.class::isInstance).findFirst().orElse(null);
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
