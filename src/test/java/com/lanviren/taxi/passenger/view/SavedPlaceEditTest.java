package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Passenger;

/**
 * Settings' saved places: a place saved with its address details shows them when opened again, with Delete (which a new place
 * lacks); Delete takes it off the list and the launcher's shortcuts, and it stays gone after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceEditTest {
    @Test
    public void savedPlaceWithItsDetailsIsDeleted() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            p.tap("Saved places");
            PassengerEditPlaceActivity list = p.await(PassengerEditPlaceActivity.class);
            assertNull(p.find("Delete"));
            assertEquals("Entrance, floor, landmark", ((TextView) list.findViewById(R.id.edit_place_details)).getHint().toString());
            p.tap(list.findViewById(R.id.edit_place_address));
            p.await(PassengerSelectAddressActivity.class);
            p.type(R.id.select_address_input, "linden");
            p.tap("Unter den Linden 5");
            p.await(PassengerEditPlaceActivity.class);
            p.type(R.id.edit_place_comment, "Home");
            p.type(R.id.edit_place_details, "Flat 4");
            p.tap("Save");
            p.await(CustomerSettingsActivity.class);
            p.tap("Saved places");
            list = p.await(PassengerEditPlaceActivity.class);
            p.tap("Home");
            PassengerEditPlaceActivity list0 = list;
            assertTrue(p.until(() -> p.front() != list0 && "Flat 4".equals(((TextView) p.front().findViewById(R.id.edit_place_details)).getText().toString()), 15000));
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
