package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.actions.WaypointAction;
import app.actions.WaypointActionType;
import app.connection2.UrlCodec;
import app.model.AddressBuilder;
import app.payment.events.AddressEvent;
import app.payment.events.AddressEventType;
import app.payment.ui.AddressCommand;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.ui.events.PlaceEvent;
import app.ui.events.PlaceEventType;
import app.ui.state.PlaceAction;
import app.urls.Candidate;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * A saved place's address, picked on the address screen the place edit screen opens (ListItemSupplier
 * kind 1): the typed text is searched on the server and the picked hint, resolved, becomes the place's
 * address (and the place may be saved); left without one, the new place is given up. A located address
 * is shown on the map picker, whose confirmed waypoint the address screen ends with.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressChoiceTest {
    @Test
    public void pickedHintBecomesThePlacesAddress() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            RuntimeEnvironment.getApplication().onCreate();
            App.instance.growthSession.resetTracking();
            await(() -> App.instance.growthSession.signingKey != null);
            server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            Robolectric.buildActivity(Activity.class).setup();

            // left without an address: the new place is given up
            PlaceEditPresenter left = new PlaceEditPresenter(() -> null, new AddressBuilder(null), true);
            assertEquals(false, left.viewCommands.get(PlaceAction.ALLOW_SAVE));
            addressScreen(left).deliver(new AddressEvent(AddressEventType.EXIT, null));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, left.placeData.address);
            assertTrue(left.finished);

            PlaceEditPresenter place = new PlaceEditPresenter(() -> null, new AddressBuilder(null), true);
            AddressPresenter search = addressScreen(place);
            search.onStart();
            search.deliver(new AddressEvent(AddressEventType.INPUT_CHANGED, "linden"));
            await(() -> search.viewCommands.get(AddressCommand.SHOW_HINTS) != null);
            assertEquals(1, ((List) search.viewCommands.get(AddressCommand.SHOW_HINTS)).size());
            search.deliver(new AddressEvent(AddressEventType.ITEM_SELECTED, 0));
            await(() -> place.placeData.address != null);
            assertEquals("Unter den Linden 5", place.placeData.address.title);
            assertEquals(true, place.viewCommands.get(PlaceAction.ALLOW_SAVE));

            // a located place's address on the map picker (AddressSupplier kind 2): left, the address screen stays; confirmed, it ends with it
            AddressBuilder located = new AddressBuilder(app.model.AddressType.ADDRESS_POINT);
            located.address = place.placeData.address;
            located.location = new app.model.CancelDetails();
            PlaceEditPresenter edited = new PlaceEditPresenter(() -> null, located, false);
            AddressPresenter onMap = addressScreen(edited);
            mapPicker(onMap).handleAction(new WaypointAction(WaypointActionType.CANCEL, null));
            assertFalse(onMap.finished);
            mapPicker(onMap).handleAction(new WaypointAction(WaypointActionType.CONFIRM, null));
            await(() -> onMap.finished);
            assertEquals(located, onMap.selectedAddress);
            App.instance.growthSession.tracker.stop();
        }
    }

    private static LocationWaypointPresenter mapPicker(AddressPresenter address) {
        address.deliver(new AddressEvent(AddressEventType.SAVE, null));
        return (LocationWaypointPresenter) App.instance.controllerCache.controllers.get(address);
    }

    private static AddressPresenter addressScreen(PlaceEditPresenter place) {
        place.onEvent(new PlaceEvent(PlaceEventType.EDIT_ADDRESS, null));
        return (AddressPresenter) App.instance.controllerCache.controllers.get(place);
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
