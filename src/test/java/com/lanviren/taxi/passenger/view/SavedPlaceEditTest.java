package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Passenger;

/**
 * Settings' saved places: a place's address is set on the map (back leaves the map unpicked); saved with its address details, the
 * place shows them when opened again, with Delete (which a new place lacks), and its address page opens with its address; Delete
 * takes it off the list and the launcher's shortcuts, and it stays gone after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceEditTest {
    @Test
    public void placeSetOnTheMapWithItsDetailsIsDeleted() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.locate(52.5200, 13.4050, "Unter den Linden 5, Berlin");
            p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            p.tap("Saved places");
            PassengerEditPlaceActivity list = p.await(PassengerEditPlaceActivity.class);
            assertNull(p.find("Delete"));
            assertEquals("Entrance, floor, landmark", ((TextView) list.findViewById(R.id.edit_place_details)).getHint().toString());
            // its address set on the map: left with back, the address page stays; the map dragged, its address confirmed
            p.tap(list.findViewById(R.id.edit_place_address));
            p.await(PassengerSelectAddressActivity.class);
            p.tap("Set point on map");
            p.await(PassengerSelectOnMapActivity.class);
            p.back();
            p.await(PassengerSelectAddressActivity.class);
            p.tap("Set point on map");
            PassengerSelectOnMapActivity map = p.await(PassengerSelectOnMapActivity.class);
            p.drag(map.findViewById(R.id.select_on_map_map), 200, -150);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Unter den Linden 5, Berlin"), 15000));
            p.tap("Confirm point");
            p.await(PassengerEditPlaceActivity.class);
            assertTrue(p.until(() -> "Unter den Linden 5, Berlin".equals(((TextView) p.front().findViewById(R.id.edit_place_address)).getText().toString()), 15000));
            p.type(R.id.edit_place_comment, "Home");
            p.type(R.id.edit_place_details, "Flat 4");
            p.tap("Save");
            p.await(CustomerSettingsActivity.class);
            assertEquals("Unter den Linden 5, Berlin", p.server.savedPlaces.get(1)[1]);
            // its shortcut routes to the point dragged to, south-west of the device's
            RuntimeEnvironment.getApplication().startActivity(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class)
                    .getDynamicShortcuts().get(0).getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            assertEquals(52.5161, p.await(PassengerEditWaypointsActivity.class).presenter.stopList.getItem(1).address.location.lat, 1e-4);
            p.back();
            p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            p.tap("Saved places");
            list = p.await(PassengerEditPlaceActivity.class);
            p.tap("Home");
            PassengerEditPlaceActivity list0 = list;
            assertTrue(p.until(() -> p.front() != list0 && "Flat 4".equals(((TextView) p.front().findViewById(R.id.edit_place_details)).getText().toString()), 15000));
            // its address page opens with its address
            p.tap(p.front().findViewById(R.id.edit_place_address));
            p.await(PassengerSelectAddressActivity.class);
            assertEquals("Unter den Linden 5, Berlin", ((TextView) p.front().findViewById(R.id.select_address_input)).getText().toString());
            p.tap("Set point on map");
            p.await(PassengerSelectOnMapActivity.class);
            p.tap("Confirm point");
            p.await(PassengerEditPlaceActivity.class);
            p.tap("Delete");
            assertTrue(p.until(() -> p.front() == list0 && !p.texts().contains("Home"), 15000));
            assertTrue(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
            p.restart();
            p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            p.tap("Saved places");
            p.await(PassengerEditPlaceActivity.class);
            assertFalse(p.texts().contains("Home"));
        }
    }
}
