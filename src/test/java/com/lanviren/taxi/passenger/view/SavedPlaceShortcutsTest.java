package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import app.events.DaoTask;
import app.model.Address3;
import app.model.AddressBuilder;
import app.navigation.NavigationInfo;
import app.payment.CheckoutViewModel;
import app.places.db.PlacesDao;
import app.places.model.SavedPlace;
import app.places.repo.PlacesRepository;
import app.startup.App;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Passenger;

/**
 * The saved places become the launcher's shortcuts (a place without a name has no label: none); a shortcut opened
 * launches the app with its place's link, which the home screen's saved places follow.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPlaceShortcutsTest {
    @Test
    public void savedPlacesAreShortcutsThatOpenTheirPlace() throws Exception {
        try (Passenger p = new Passenger(true)) {
            PassengerMainActivity home = p.await(PassengerMainActivity.class);
            // saved as the place edit screen saves (DaoTask 7 on the app's saved places)
            PlacesDao dao = ((PlacesRepository) ((app.dispatch5.Dispatcher) App.instance.appComponent.getPlacesDispatcher()).repository).dao;
            for (String name : new String[] {"Home", "Work", null}) {
                AddressBuilder place = new AddressBuilder(null);
                place.address = new Address3();
                new DaoTask(7, dao, new SavedPlace(dao.places.size() + 1, place, name, 0)).run();
            }
            ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
            List<ShortcutInfo> published = shortcuts.getDynamicShortcuts();
            assertEquals(2, published.size());
            assertEquals("Home", published.get(0).getShortLabel().toString());
            assertEquals("PREFIX_SAVED_PLACE_2", published.get(1).getId());
            Intent link = published.get(1).getIntent();
            assertEquals("2", link.getStringExtra("ORDER_TO_SAVED_PLACE_ID_KEY"));

            RuntimeEnvironment.getApplication().startActivity(link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Object shown = ((CheckoutViewModel) home.screenModel).orderPresenter.places;
            assertTrue(p.until(() -> ((io.reactivex.rxjava3.subjects.BehaviorSubject<?>) shown).getValue() != null, 5000));
            NavigationInfo opened = (NavigationInfo) ((io.reactivex.rxjava3.subjects.BehaviorSubject<?>) shown).getValue();
            assertEquals("ORDER_TO_SAVED_PLACE_TYPE", opened.params.get("NAVIGATION_INFO_TYPE"));
            assertEquals("2", opened.params.get("ORDER_TO_SAVED_PLACE_ID_KEY"));
        }
    }
}
