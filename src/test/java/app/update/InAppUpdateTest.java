package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Passenger;

import v4.UpdateManager;
import v4.UpdateOptions;

/** The launch asks Play for an update: with none (Play's answer unless told) nothing starts; an offered one starts Play's immediate update flow. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {
    @After
    public void offerNone() {
        UpdateManager.offeredVersionCode = 0;
    }

    @Test
    public void anUpdatePlayOffersStartsItsImmediateFlowAtLaunch() throws Exception {
        UpdateManager.offeredVersionCode = 2;
        try (Passenger p = new Passenger(false)) {
            Activity launcher = p.stack.get(0).get();
            assertTrue(launcher instanceof PassengerLauncherActivity);
            assertTrue(p.front() + ": " + p.texts(), p.until(() -> shadowOf(launcher).getLastIntentSenderRequest() != null, 10000));
            UpdateOptions immediate = new UpdateOptions(1);
            assertEquals(new UpdateManager(RuntimeEnvironment.getApplication()).getAppUpdateInfo().getResult().getPendingIntent(immediate).getIntentSender(),
                    shadowOf(launcher).getLastIntentSenderRequest().intentSender);
        }
    }

    /**
     * An update the server requires: the launch dialog's update button opens the app update screen, the app's store page while Play
     * offers no update, Play's immediate update flow once it does.
     */
    @Test
    public void theLaunchDialogsUpdateButtonRunsTheUpdate() throws Exception {
        try (Passenger p = new Passenger(false, server -> server.appStatus = app.protocol.AppStatus.OUTDATED)) {
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("Update required", "Please update the app to go on.")), 10000));
            assertEquals(1, ((android.view.ViewGroup) p.front().findViewById(com.lanviren.taxi.android.R.id.launcher_operations)).getChildCount());
            p.tap("Update");
            assertTrue(p.texts().toString(), p.until(() -> !p.outside.isEmpty(), 10000));
            assertEquals("https://play.google.com/store/apps/details?id=" + p.front().getPackageName(), p.outside.get(0).getDataString());
            UpdateManager.offeredVersionCode = 2;
            p.tap("Update");
            assertTrue(p.front() + ": " + p.texts(), p.until(() -> shadowOf(p.front()).getLastIntentSenderRequest() != null, 10000));
        }
    }
}
