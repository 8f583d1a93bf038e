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
import app.order.RootFlow;
import app.order.SetWaypointsStep;
import app.core.AppServices;
import app.payment.CheckoutViewModel;
import app.places.GeocoderPlaces;
import app.payment.WaypointPresenter;
import app.route.RouteItem;

import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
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
}
