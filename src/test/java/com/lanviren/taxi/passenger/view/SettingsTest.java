package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.webkit.WebView;

import com.lanviren.taxi.android.presentation.appearance.AppearanceActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * Settings lists the entries the app's configuration gives (get in touch once the server's settings give a support contact); get in
 * touch shows the server's contacts: its phone dials, its e-mail writes, its page shows in the app's web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsListsItsEntriesAndGetInTouchOpens() throws Exception {
        try (Passenger p = new Passenger(true, server -> {
            server.supportPhone = "+15550100";
            server.supportEmail = "help@example.com";
            server.supportWebsite = "https://help.example.com";
        })) {
            p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Saved places", "Get in touch")), 15000));
            p.tap("Get in touch");
            p.await(GetInTouchActivity.class);
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(List.of("Contact support", "+15550100", "help@example.com",
                    "https://help.example.com")), 15000));
            // the phone opens the dialler, the e-mail a mail app, the page the app's web screen
            p.tap("+15550100");
            p.tap("help@example.com");
            assertEquals(List.of(Intent.ACTION_DIAL + " tel:+15550100", Intent.ACTION_SENDTO + " mailto:help@example.com"),
                    p.outside.stream().map(intent -> intent.getAction() + " " + intent.getDataString()).toList());
            p.tap("https://help.example.com");
            WebBrowserActivity web = p.await(WebBrowserActivity.class);
            assertEquals("https://help.example.com", shadowOf((WebView) web.findViewById(R.id.web_browser_page)).getLastLoadedUrl());
            p.back();
            p.await(GetInTouchActivity.class);
            p.back();
            p.await(CustomerSettingsActivity.class);
        }
    }

    /**
     * The server's settings turn the appearance switcher on: settings lists Appearance, whose page applies the mode chosen, there
     * and on the screens opened after.
     */
    @Test
    public void appearanceAppliesTheChosenMode() throws Exception {
        try (Passenger p = new Passenger(true, server -> server.themeSwitcher = true)) {
            p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            p.tap("Appearance");
            p.await(AppearanceActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Appearance", "As on the device", "Light", "Dark")));
            assertTrue(checked(p, "As on the device") && !checked(p, "Dark"));
            assertEquals(0xfffafafa, background(p));
            p.tap("Dark");
            // the page shows dark at once (recreated in the night theme), the chosen mode checked
            assertTrue(checked(p, "Dark") && !checked(p, "As on the device"));
            assertEquals(0xff303030, background(p));
            assertEquals(Configuration.UI_MODE_NIGHT_YES,
                    p.front().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            p.back();
            p.await(CustomerSettingsActivity.class);
            p.back();
            p.await(PassengerMainActivity.class);
            p.tap("Settings");
            p.await(CustomerSettingsActivity.class);
            assertEquals(Configuration.UI_MODE_NIGHT_YES,
                    p.front().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            assertEquals(0xff303030, background(p));
        }
    }

    private static boolean checked(Passenger p, String row) {
        return ((android.widget.Checkable) p.find(row)).isChecked();
    }

    /** The color the screen's window shows behind its views (the theme's background). */
    private static int background(Passenger p) {
        return ((android.graphics.drawable.ColorDrawable) p.front().getWindow().getDecorView().getBackground()).getColor();
    }
}
