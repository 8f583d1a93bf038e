/*
 * Runs DispatchAction kind 4 against a fake PlaceStore that records each saved shortcut and a
 * removal handler that records each removed id. A ConfigSource resolves only "IC_LAUNCHER" to an
 * icon key. Out of seven places, one of them hidden, the expected result is that the stale
 * saved-place shortcut is removed. The five visible places with the lowest ids are then saved,
 * ranked 0 to 4 in ascending id order.
 */
package app.flow;

import static org.junit.Assert.assertEquals;

import app.booking.AddressFormatter;
import app.cards.CardFields;
import app.places.IntKey;
import app.navigation.NavigationInfo;

import holders.HandlerHolder;
import launcher.PlaceStore;
import placesync.SavedPlacesSync;
import resources.ConfigSource;
import text.TextHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DispatchAction kind 4 publishes the saved places as launcher shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutsTest {
    /**
     * Makes a place whose text becomes the shortcut's short label, with the given id and hidden
     * flag.
     */
    private static CardFields place(int id, String text, boolean hidden) {
        CardFields place = new CardFields(text, new CardFields.Details(null));
        place.id = id;
        place.hidden = hidden;
        return place;
    }

    @Test
    public void atMostFiveVisiblePlacesArePublishedInIdOrder() throws Throwable {
        List<String> removed = new ArrayList<>();
        List<String> saved = new ArrayList<>();
        IntKey icon = new IntKey(42);
        PlaceStore shortcuts = new PlaceStore() {
            // Reports one existing saved-place shortcut and one unrelated id; only the prefixed
            // one is expected among the removals.
            public List getAll() {
                return List.of("PREFIX_SAVED_PLACE_9", "OTHER");
            }

            public void savePlace(String id, String shortLabel, String longLabel, IntKey key, int rank,
                    NavigationInfo navigation) {
                // Records each save as id, label, rank, whether the icon is the very key the
                // config returned, and two navigation params, joined by pipes.
                saved.add(id + "|" + shortLabel + "|" + rank + "|" + (key == icon) + "|"
                        + navigation.params.get("NAVIGATION_INFO_TYPE") + "|"
                        + navigation.params.get("ORDER_TO_SAVED_PLACE_ID_KEY"));
            }
        };
        // The config returns the icon only for "IC_LAUNCHER", so "true" in every record shows that
        // lookup supplied the icon.
        SavedPlacesSync sync = new SavedPlacesSync((ConfigSource) name -> "IC_LAUNCHER".equals(name) ? icon : null,
                new HandlerHolder(shortcuts, (TextHandler) removed::add), new AddressFormatter(null));
        // The visible ids are 7, 2, 4, 5, 6 and 1; sorted that is 1, 2, 4, 5, 6, 7, and keeping
        // five drops Gym (7), while Hidden (3) never qualifies.
        List<CardFields> places = List.of(place(7, "Gym", false), place(2, "Home", false), place(3, "Hidden", true),
                place(4, "Work", false), place(5, "Park", false), place(6, "Shop", false), place(1, "Mum", false));

        new DispatchAction(4, sync, places).run();

        // Place 9 is not among the given places, so its shortcut is removed, while "OTHER" is left
        // alone.
        assertEquals(List.of("PREFIX_SAVED_PLACE_9"), removed);
        assertEquals(List.of(
                "PREFIX_SAVED_PLACE_1|Mum|0|true|ORDER_TO_SAVED_PLACE_TYPE|1",
                "PREFIX_SAVED_PLACE_2|Home|1|true|ORDER_TO_SAVED_PLACE_TYPE|2",
                "PREFIX_SAVED_PLACE_4|Work|2|true|ORDER_TO_SAVED_PLACE_TYPE|4",
                "PREFIX_SAVED_PLACE_5|Park|3|true|ORDER_TO_SAVED_PLACE_TYPE|5",
                "PREFIX_SAVED_PLACE_6|Shop|4|true|ORDER_TO_SAVED_PLACE_TYPE|6"), saved);
    }
}
