package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertTrue;

import app.startup.App;

import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** Settings lists the entries the app's configuration gives (get in touch once a contact is configured); get in touch opens its screen and comes back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsListsItsEntriesAndGetInTouchOpens() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            App.instance.appComponent.appConfig.contacts.phone = "+15550100";
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Saved places", "Get in touch")), 15000));
            p.tap("Get in touch");
            p.await(GetInTouchActivity.class);
            p.back();
            p.await(CustomerSettingsActivity.class);
        }
    }
}
