package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import app.connection2.UrlCodec;
import app.messages.Booking;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.messages.PaymentRequest;
import app.model.Card;
import app.protocol.EnvelopeBatch;
import app.registry.FeatureRegistry;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import holders.PaymentMethodHolder;

import java.security.KeyPairGenerator;
import java.time.Duration;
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

/** Paying a finished trip by card from the trip payment screen the session graph builds: the server gets the order, its price, the card and the encrypted CVV over the link. */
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
        ItineraryRequest draft = new ItineraryRequest();
        draft.itinerary = new app.messages.Itinerary();
        Booking booking = new Booking();
        booking.card = (Card) session.request(draft).blockingGet();
        booking.status = OrderStatus.PAYMENT;
        booking.price = new Money(1250, "EUR");

        TripPaymentPresenter screen = new TripPaymentPresenter(() -> null, new Trip(booking));
        EntityId keyId = new EntityId("key-1");
        screen.keyRepository.save(keyId, Base64.encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP));
        screen.paymentSelection = new PaymentSelection(PaymentType.CREDIT_CARD,
                new PaymentMethodHolder("Visa 1111", new CardDetails(new EntityId("card-1"), keyId, true, null)));
        screen.payByCard("123");
        await(() -> sent() != null);

        PaymentRequest paid = sent();
        assertEquals(booking.card, paid.orderId);
        assertEquals(PaymentType.CREDIT_CARD, paid.method);
        assertEquals(1250, paid.obsoleteMoney.amount);
        assertEquals("card-1", paid.paymentAccountId.value);
        assertNotEquals("123", paid.cardCvv);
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
