package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import app.order.SetWaypointsStep;
import app.payment.CheckoutViewModel;
import app.registry.FeatureRegistry;
import app.route.RouteItem;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import events.StopEvent;
import events.StopEventType;
import events.StopSelection;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.StopKind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import places.AddressPoint;

import standin.StandInServer;

import tripscreen.TripScreen;

/**
 * The signed-in checkout's stops screen (as its waypoints step builds it) searches the typed text on the
 * server and puts the picked place, resolved to its point, in the order's route after the pickup.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pickedPlaceBecomesTheDropoff() throws Exception {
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
            server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            server.addPlace("Unter den Linden 5", 52.5170, 13.3889);

            CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
            AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
            pickup.address = new Address3(new GeoPoint(52.52, 13.40));
            checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
            StopsPresenter stops = (StopsPresenter) new SetWaypointsStep(checkout, checkout).getChildRouter();
            stops.onResume();
            ((TripScreen) stops.screenView.presenter).queries.onNext(new StopQuery(StopKind.DESTINATION, "linden", true));
            // the empty field first lists every place the server knows, the typed text only those holding it
            await(() -> ((List) stops.viewCommands.get(StopsViewEvent.SHOW_RESULTS)).size() == 1);
            List found = (List) stops.viewCommands.get(StopsViewEvent.SHOW_RESULTS);
            AddressPoint place = (AddressPoint) found.get(0);
            assertEquals("Unter den Linden 5", place.label());

            stops.handleEvent(new StopEvent(StopEventType.SELECT, new StopSelection(place, 0, "linden", place)));
            RouteItem dropoff = checkout.routeStack.getItem(1);
            await(() -> dropoff.complete);
            assertEquals(2, checkout.routeStack.getSize());
            assertEquals(52.5170, dropoff.getPoint().lat, 1e-9);
            assertEquals("Unter den Linden 5", dropoff.address.title);
            session.tracker.stop();
        }
    }
}
