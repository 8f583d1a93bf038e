package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import app.navigation.NavigationInfo;
import app.payment.CheckoutViewModel;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Passenger;

/**
 * Settings' saved places: a new place is refused until its address is picked on the address screen, and given up when that
 * screen is left without one; two places saved
 * and one with no name reach the server, are listed (the nameless one by its address), and a listed one tapped is edited;
 * they become the launcher's shortcuts (the nameless one by its address); the app started again lists them and keeps
 * their shortcuts; a shortcut opened launches the app with its place's link, which the home screen's saved places follow to one route page to the place
 * and its point.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceShortcutsTest {
    @Test
    public void savedPlacesAreShortcutsThatOpenTheirPlace() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.server.addPlace("Alexanderplatz 1", 52.5219, 13.4132);
            p.server.addPlace("Unter den Linden 5", 52.5170, 13.3889);
            p.server.addPlace("Karl-Marx-Allee 3", 52.5186, 13.4250);
            PassengerMainActivity home = p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            // left without an address, the new place is given up
            p.tap("Saved places");
            p.await(PassengerEditPlaceActivity.class);
            p.tap(p.front().findViewById(R.id.edit_place_address));
            p.await(PassengerSelectAddressActivity.class);
            p.back();
            p.await(CustomerSettingsActivity.class);
            for (String[] place : new String[][] {{"Home", "linden", "Unter den Linden 5"}, {"Work", "alex", "Alexanderplatz 1"},
                    {"", "karl", "Karl-Marx-Allee 3"}}) {
                p.tap("Saved places");
                p.await(PassengerEditPlaceActivity.class);
                assertFalse(p.front().findViewById(R.id.edit_place_save).isEnabled());
                p.tap(p.front().findViewById(R.id.edit_place_address));
                p.await(PassengerSelectAddressActivity.class);
                p.type(R.id.select_address_input, place[1]);
                p.tap(place[2]);
                p.await(PassengerEditPlaceActivity.class);
                assertTrue(p.until(() -> p.front().findViewById(R.id.edit_place_save).isEnabled(), 15000));
                p.type(R.id.edit_place_comment, place[0]);
                p.tap("Save");
                p.await(CustomerSettingsActivity.class);
            }
            assertEquals("Unter den Linden 5", p.server.savedPlaces.get(1)[1]);
            p.tap("Saved places");
            PassengerEditPlaceActivity list = p.await(PassengerEditPlaceActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Home", "Work")));
            p.tap("Work");
            assertTrue(p.until(() -> p.front() != list && "Work".equals(((TextView) p.front().findViewById(R.id.edit_place_comment)).getText().toString()), 15000));
            p.type(R.id.edit_place_comment, "Office");
            p.tap("Save");
            assertTrue(p.until(() -> p.front() == list && p.texts().containsAll(List.of("Home", "Office")), 15000));
            assertEquals("Office", p.server.savedPlaces.get(2)[0]);
            assertTrue(p.texts().toString(), p.texts().contains("Karl-Marx-Allee 3"));

            // started again: the places kept on the device are listed, and their shortcuts kept
            p.restart();
            home = p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            p.tap("Saved places");
            p.await(PassengerEditPlaceActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Home", "Office", "Karl-Marx-Allee 3")), 15000));
            List<ShortcutInfo> published = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
            assertEquals(List.of("PREFIX_SAVED_PLACE_1 Home", "PREFIX_SAVED_PLACE_2 Office", "PREFIX_SAVED_PLACE_3 Karl-Marx-Allee 3"),
                    published.stream().map(s -> s.getId() + " " + s.getShortLabel()).sorted().toList());
            Intent link = published.stream().filter(s -> s.getId().equals("PREFIX_SAVED_PLACE_2")).findFirst().get().getIntent();
            assertEquals("2", link.getStringExtra("ORDER_TO_SAVED_PLACE_ID_KEY"));

            RuntimeEnvironment.getApplication().startActivity(link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // the launch guard restarts the shortcut's VIEW launch as the launcher's own (MAIN, LAUNCHER) in a new task, with the
            // link's extras; the launch goes on to a new home screen, which takes the place and opens its route
            PassengerEditWaypointsActivity route = p.await(PassengerEditWaypointsActivity.class);
            PassengerMainActivity next = (PassengerMainActivity) p.stack.get(0).get();
            assertNotSame(home, next);
            NavigationInfo opened = (NavigationInfo) ((CheckoutViewModel) next.screenModel).orderPresenter.places.getValue();
            assertEquals("ORDER_TO_SAVED_PLACE_TYPE", opened.params.get("NAVIGATION_INFO_TYPE"));
            assertEquals("2", opened.params.get("ORDER_TO_SAVED_PLACE_ID_KEY"));
            assertEquals("Alexanderplatz 1", route.presenter.stopList.getItem(1).address.title);
            assertEquals(52.5219, route.presenter.stopList.getItem(1).address.location.lat, 1e-6); // the place with its point
            assertEquals("Alexanderplatz 1", ((TextView) route.findViewById(R.id.edit_stops_dropoff)).getText().toString()); // in its field
            p.idle(1000); // one route page: the guarded launch ran no start of its own
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerEditWaypointsActivity && !c.get().isFinishing()).count());
        }
    }
}
