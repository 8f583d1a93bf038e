package app.inappmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.Text;
import com.lanviren.taxi.passenger.view.CustomerAboutWalletActivity;

import F5.m_2;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import r5.p_2;

/**
 * An in-app message the headless library triggers is shown on the app's screen shown; a modal without a
 * title is refused, and while no screen is shown nothing is.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppMessageDisplayTest {
    private static F5.i modal(String title) {
        return new F5.i(new CampaignMetadata("c-1", "Welcome", false), title == null ? null : new Text(title, "#000000"),
                new Text("Ride for less today", "#000000"), null, null, "#ffffff", Map.of());
    }

    private static List<String> shown() {
        return ShadowLog.getLogsForTag("FIAM.Display").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void triggeredMessageIsShownOnTheScreenShown() {
        p_2 headless = K4.h_2.c().b(p_2.class);
        // what the headless library does with each triggered message
        InAppMessagingDispatcher trigger = new InAppMessagingDispatcher(headless, 24);
        ActivityController<CustomerAboutWalletActivity> screen = Robolectric.buildActivity(CustomerAboutWalletActivity.class).setup();

        trigger.accept(new m_2(modal("Welcome back"), "app_launch"));
        assertEquals(List.of("In-app message shown on CustomerAboutWalletActivity for message type MODAL"), shown());

        assertThrows(IllegalArgumentException.class, () -> trigger.accept(new m_2(modal(null), "app_launch")));
        screen.pause();
        trigger.accept(new m_2(modal("Welcome back"), "app_launch"));
        assertEquals(1, shown().size());
    }

    /**
     * From the start, the campaign given to the campaign service that the app's launch triggers shows its message on the home
     * screen, once; one triggered by another event does not, and one the display refuses (a modal without a title) is logged.
     */
    @Test
    public void campaignGivenToTheServiceShowsOnTheHomeScreen() throws Exception {
        campaignproto.CampaignService service = campaignproto.CampaignService.get();
        String[][] given = {{"purchase", "Thanks for riding"}, {"ON_FOREGROUND", null}, {"ON_FOREGROUND", "Ride for less today"}};
        for (String[] campaign : given) {
            r6.c_2 content = new r6.c_2();
            content.triggeringConditions.add(new r5.i(new r5.i.Event(campaign[0])));
            content.content = campaign[1] == null ? modal(null) : new F5.c_2(new CampaignMetadata(campaign[0], campaign[1], false),
                    new Text(campaign[1], "#000000"), new Text("20% off", "#000000"), null, null, "#ffffff", Map.of());
            service.campaigns.add(content);
        }
        try (start.Passenger passenger = new start.Passenger(true)) {
            passenger.await(com.lanviren.taxi.passenger.view.PassengerMainActivity.class);
            passenger.until(() -> passenger.texts().contains("Ride for less today"), 5000);
            assertTrue(passenger.texts().toString(), passenger.texts().containsAll(List.of("Ride for less today", "20% off")));
            assertFalse(passenger.texts().contains("Thanks for riding"));
            assertEquals(1, shown().size());
            assertTrue(ShadowLog.getLogsForTag("CampaignStreamManager").stream()
                    .anyMatch(log -> log.throwable instanceof IllegalArgumentException));
        } finally {
            service.campaigns.clear();
        }
    }
}
