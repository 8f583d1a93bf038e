package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.core.AppServices;
import app.payment.CheckoutViewModel;
import app.presenter.OrderPresenter;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;

import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import io.reactivex.rxjava3.observers.TestObserver;

import java.net.MalformedURLException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * A signed-in start's home screen reads the app's saved places (AppServices.savedPlaceStore): links opened on its
 * navigation events pass once, and saved-page links expand the session's stored short link.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceStoreTest {
    @Test
    public void homeScreenFollowsTheOpenedLinks() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
            prefs.edit().putString("short_link_tag", "https://t.example/s?page=home&id=7&flag&a=b=c").commit();
            RuntimeEnvironment.getApplication().onCreate();
            Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class, next).setup().get();
            OrderPresenter presenter = ((CheckoutViewModel) home.screenModel).orderPresenter;
            SavedPlaceStore store = AppServices.get().savedPlaceStore();
            assertSame(store, presenter.savedPlaceStore);
            TestObserver<Object> shown = presenter.places.test();
            TestObserver<Object> errors = presenter.errors.test();

            NavigationInfo current = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "ORDER_TO_SAVED_PLACE_TYPE"));
            store.repository.navigation = current;
            store.repository.events.opened.onNext(current);
            NavigationInfo order = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "ORDER_TO_SAVED_PLACE_TYPE",
                    "ORDER_TO_SAVED_PLACE_ID_KEY", "3"));
            store.repository.events.opened.onNext(order);
            NavigationInfo savedPage = new NavigationInfo(Map.of("NAVIGATION_INFO_TYPE", "NAVIGATE_TO_SAVED_PAGE_TYPE",
                    "x", "y"));
            store.repository.events.opened.onNext(savedPage);

            shown.assertValueCount(2);
            assertSame(order, shown.values().get(0));
            Map<String, String> expanded = new HashMap<>();
            expanded.put("page", "home");
            expanded.put("id", "7");
            expanded.put("flag", null);
            expanded.put("a", "b");
            assertEquals(expanded, ((NavigationInfo) shown.values().get(1)).params);

            // without a stored short link the saved-page link fails
            prefs.edit().remove("short_link_tag").commit();
            store.repository.events.opened.onNext(savedPage);
            errors.assertValue(e -> e instanceof MalformedURLException);
            App.instance.growthSession.tracker.stop();
        }
    }
}
