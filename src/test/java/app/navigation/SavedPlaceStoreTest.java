package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import app.passenger.events.EventRepository;
import app.session.SessionPreferences;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The links the home screen's saved places follow (observePlaces): the one already followed passes no more; a saved-page link
 * takes the stored short link's query as its parameters, and without a stored short link it passes nothing, the
 * stream going on. Only a shortcut's saved-place
 * link reaches a screen (SavedPlaceShortcutsTest); these rules are read here on the store alone.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceStoreTest {
    @Test
    public void linksPassOnceAndSavedPagesExpandTheShortLink() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
        prefs.edit().putString("short_link_tag", "https://t.example/s?page=home&id=7&flag&a=b=c").commit();
        SavedPlaceStore store = new SavedPlaceStore(new EventRepository(), null);
        store.session = new SessionPreferences(prefs);
        TestObserver<Object> shown = store.observePlaces().test();

        NavigationInfo current = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "ORDER_TO_SAVED_PLACE_TYPE"));
        store.repository.navigation = current;
        store.repository.events.opened.onNext(current);
        NavigationInfo order = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "ORDER_TO_SAVED_PLACE_TYPE",
                "ORDER_TO_SAVED_PLACE_ID_KEY", "3"));
        store.repository.events.opened.onNext(order);
        NavigationInfo savedPage = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "NAVIGATE_TO_SAVED_PAGE_TYPE", "x", "y"));
        store.repository.events.opened.onNext(savedPage);

        shown.assertValueCount(2);
        assertSame(order, shown.values().get(0));
        // the short link's query, not decoded: a key without a value, and the first value of "a=b=c"
        Map<String, String> expanded = new HashMap<>();
        expanded.put("page", "home");
        expanded.put("id", "7");
        expanded.put("flag", null);
        expanded.put("a", "b");
        assertEquals(expanded, ((NavigationInfo) shown.values().get(1)).params);

        prefs.edit().remove("short_link_tag").commit();
        store.repository.events.opened.onNext(savedPage);
        shown.assertNoErrors();
        shown.assertValueCount(2);
    }
}
