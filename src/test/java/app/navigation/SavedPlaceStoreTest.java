package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import app.passenger.events.EventRepository;
import app.session.SessionPreferences;

import io.reactivex.rxjava3.observers.TestObserver;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opened deep links reach the saved places through SavedPlaceStore and DeepLinkMapper. */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceStoreTest {
    @Test
    public void openedLinksPassOnceAndSavedPagesExpandTheShortLink() {
        EventRepository repository = new EventRepository();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
        prefs.edit().putString("short_link_tag", "https://t.example/s?page=home&id=7&flag&a=b=c").commit();
        // built as the app's provider builds it
        SavedPlaceStore store = (SavedPlaceStore) new ProviderFactory(() -> repository, () -> null,
                () -> "", () -> new SessionPreferences(prefs), () -> null, 0).get();
        TestObserver<NavigationInfo> seen = store.observePlaces().test();

        NavigationInfo current = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "ORDER_TO_SAVED_PLACE_TYPE"));
        repository.navigation = current;
        repository.events.opened.onNext(current);
        NavigationInfo order = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "ORDER_TO_SAVED_PLACE_TYPE",
                "ORDER_TO_SAVED_PLACE_ID_KEY", "3"));
        repository.events.opened.onNext(order);
        NavigationInfo savedPage = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "NAVIGATE_TO_SAVED_PAGE_TYPE",
                "x", "y"));
        repository.events.opened.onNext(savedPage);

        seen.assertValueCount(2);
        assertSame(order, seen.values().get(0));
        Map<String, String> expanded = new HashMap<>();
        expanded.put("page", "home");
        expanded.put("id", "7");
        expanded.put("flag", null);
        expanded.put("a", "b");
        assertEquals(expanded, seen.values().get(1).params);

        // without a stored short link the saved-page link fails
        prefs.edit().remove("short_link_tag").commit();
        repository.events.opened.onNext(savedPage);
        seen.assertError(MalformedURLException.class);
    }
}
