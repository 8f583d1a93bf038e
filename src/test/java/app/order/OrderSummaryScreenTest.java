package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.booking.filter.OrderStream;
import app.connection2.UrlCodec;
import app.messages.ConfirmOrderCustomerRequest;
import app.messages.Itinerary;
import app.messages.ItineraryRequest;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.Card;
import app.model.GeoPoint;
import app.payment.CheckoutViewModel;
import app.protocol.EnvelopeBatch;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;
import app.util.LoadResult;
import app.util.LocationUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The checkout as the signed-in app builds it: its order streams start, the pickup chosen on its
 * route makes the order draft, and confirming on the order confirmation screen (OrderPresenter, as
 * OrderPageStep builds it) creates the order the server opened for the draft; the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryScreenTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void confirmingCreatesTheOrder() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            GrowthSession session = App.instance.growthSession;
            session.resetTracking();
            await(() -> session.signingKey != null);

            CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
            OrderStream order = checkout.routeSubscriber;
            shadowOf(Looper.getMainLooper()).idle();
            AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
            pickup.address = new Address3(new GeoPoint(52.52, 13.40));
            pickup.location = LocationUtils.toLocation(pickup.address.point, 5f);
            checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
            Itinerary draft = (Itinerary) order.formState.valueStream.getValue();
            assertEquals(pickup.address, ((AddressBuilder) draft.waypoints.get(0)).address);

            OrderPresenter screen = (OrderPresenter) new OrderPageStep(checkout, checkout, 0).getChildRouter();
            // The driver search needs the region's offers, which no server request loads yet: the
            // draft goes to the server as the search sends it, and the search takes the server's order.
            ItineraryRequest request = new ItineraryRequest();
            request.itinerary = draft;
            Card opened = (Card) session.request(request).blockingGet();
            order.driverSearcher.valueStream.onNext(new LoadResult(opened, draft));

            screen.confirmBooking();
            await(() -> "STATE_CREATE_ORDER_OK".equals(order.searchState.state));
            assertEquals(opened, ((LoadResult) order.searchState.valueStream.getValue()).first);
            assertEquals(app.order.flow.NavigationAction.EXIT, screen.navigationAction);
            assertTrue(server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch
                    && ((EnvelopeBatch) m).messages.get(0) instanceof ConfirmOrderCustomerRequest
                    && ((ConfirmOrderCustomerRequest) ((EnvelopeBatch) m).messages.get(0)).orderId.equals(opened)));
            session.tracker.stop();
        }
    }
}
