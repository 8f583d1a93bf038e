package app.stops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.os.Looper;

import app.availability.ServiceAvailability;
import app.commands.WaypointCommand;
import app.connection2.UrlCodec;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import app.order.OrderPageStep;
import app.order.RootFlow;
import app.order.SetWaypointsStep;
import app.core.AppServices;
import app.payment.CheckoutViewModel;
import app.places.GeocoderPlaces;
import app.payment.WaypointPresenter;
import app.registry.FeatureRegistry;
import app.route.RouteItem;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;

import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

import events.StopEvent;
import events.StopEventType;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import locationevents.LocationEvent;
import locationevents.LocationEventResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The stops page opens the map picker in its page; the point confirmed there becomes the stop, with the geocoder's address. */
@RunWith(RobolectricTestRunner.class)
public class MapPickTest {
    @Test
    public void confirmedMapPointBecomesTheDropoff() throws InterruptedException {
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        Address found = new Address(Locale.US);
        found.setLatitude(52.5170);
        found.setLongitude(13.3889);
        found.setAddressLine(0, "Unter den Linden 5, Berlin");
        shadowOf(((GeocoderPlaces) AppServices.get().routeSettings).geocoder).setFromLocation(List.of(found));
        CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
        AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
        pickup.address = new Address3(new GeoPoint(52.52, 13.40));
        checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
        new RootFlow(node -> { }).push(new SetWaypointsStep(checkout, checkout));
        // made only: resumed, its search would ask the server, which this test has none of
        PassengerEditWaypointsActivity stopsPage = Robolectric.buildActivity(PassengerEditWaypointsActivity.class,
                shadowOf(shown).getNextStartedActivityForResult().intent).create().get();

        stopsPage.presenter.handleEvent(new StopEvent(StopEventType.DONE, null));
        WaypointPresenter picker = Robolectric.buildActivity(PassengerSelectOnMapActivity.class,
                shadowOf(shown).getNextStartedActivityForResult().intent).setup().get().presenter;

        picker.selection.centerSubject.onNext(new GeoPoint(52.5170, 13.3889));
        picker.onEvent(new LocationEventResult(LocationEvent.CONFIRM, null));
        // the geocoder answers on an io thread, delivered on the main thread
        for (int i = 0; i < 500 && (checkout.routeStack.getSize() < 2 || !checkout.routeStack.getItem(1).complete); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RouteItem dropoff = checkout.routeStack.getItem(1);
        assertEquals(52.5170, dropoff.getPoint().lat, 1e-9);
        assertEquals("Unter den Linden 5, Berlin", dropoff.address.address.title);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The pickup step's stops page opens the picker for the pickup: only a point in a region the server serves can be confirmed. */
    @Test
    public void pickupPointIsTakenOnlyWhereTheServerServes() throws Exception {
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
            server.tariffs.put(StandInServer.region(52.52, 13.40), List.of("economy"));
            Address found = new Address(Locale.US);
            found.setLatitude(52.5219);
            found.setLongitude(13.4132);
            found.setAddressLine(0, "Alexanderplatz 1, Berlin");
            shadowOf(((GeocoderPlaces) AppServices.get().routeSettings).geocoder).setFromLocation(List.of(found));

            Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
            CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
            AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
            pickup.address = new Address3(new GeoPoint(52.52, 13.40));
            checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
            // the flow skips this step where a dropoff is not required (the served region's default): its stops page is taken as it builds it
            StopsPresenter stopsPage = (StopsPresenter) new OrderPageStep(checkout, checkout, 1).getChildRouter();
            stopsPage.handleEvent(new StopEvent(StopEventType.DONE, null));
            WaypointPresenter picker = Robolectric.buildActivity(PassengerSelectOnMapActivity.class,
                    shadowOf(shown).getNextStartedActivityForResult().intent).setup().get().presenter;
            assertTrue(picker.isPickup);

            picker.selection.centerSubject.onNext(new GeoPoint(48.8566, 2.3522));   // no region served there
            await(() -> picker.viewCommands.get(WaypointCommand.SHOW_SERVICE_AVAILABILITY) == ServiceAvailability.NOT_AVAILABLE
                    && Boolean.FALSE.equals(picker.viewCommands.get(WaypointCommand.ENABLE_CONFIRM)));

            picker.selection.centerSubject.onNext(new GeoPoint(52.5219, 13.4132));
            await(() -> picker.viewCommands.get(WaypointCommand.SHOW_SERVICE_AVAILABILITY) == ServiceAvailability.AVAILABLE
                    && Boolean.TRUE.equals(picker.viewCommands.get(WaypointCommand.ENABLE_CONFIRM)) && picker.waypoint != null);
            picker.onEvent(new LocationEventResult(LocationEvent.CONFIRM, null));
            await(() -> checkout.routeStack.getItem(0).getPoint() != null && checkout.routeStack.getItem(0).getPoint().lat == 52.5219);
            assertEquals(1, checkout.routeStack.getSize());
            session.tracker.stop();
        }
    }
}
