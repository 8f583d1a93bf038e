package app.stops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.os.Looper;

import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.GeoPoint;
import app.order.SetWaypointsStep;
import app.core.AppServices;
import app.payment.CheckoutViewModel;
import app.places.GeocoderPlaces;
import app.payment.WaypointPresenter;
import app.route.RouteItem;
import app.startup.App;

import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

import events.StopEvent;
import events.StopEventType;

import java.util.List;
import java.util.Locale;

import locationevents.LocationEvent;
import locationevents.LocationEventResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stops screen opens the map picker; the point confirmed there becomes the stop, with the geocoder's address. */
@RunWith(RobolectricTestRunner.class)
public class MapPickTest {
    @Test
    public void confirmedMapPointBecomesTheDropoff() throws InterruptedException {
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
        AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
        pickup.address = new Address3(new GeoPoint(52.52, 13.40));
        checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
        StopsPresenter stops = (StopsPresenter) new SetWaypointsStep(checkout, checkout).getChildRouter();

        stops.handleEvent(new StopEvent(StopEventType.DONE, null));
        WaypointPresenter picker = (WaypointPresenter) App.instance.controllerCache.controllers.get(stops);
        assertEquals(PassengerSelectOnMapActivity.class.getName(),
                shadowOf(shown).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Address found = new Address(Locale.US);
        found.setLatitude(52.5170);
        found.setLongitude(13.3889);
        found.setAddressLine(0, "Unter den Linden 5, Berlin");
        shadowOf(((GeocoderPlaces) AppServices.get().routeSettings).geocoder).setFromLocation(List.of(found));
        picker.start();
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
}
