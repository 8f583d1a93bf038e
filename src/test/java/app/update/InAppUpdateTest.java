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
            assertTrue(p.until(() -> shadowOf(launcher).getLastIntentSenderRequest() != null, 10000));
            UpdateOptions immediate = new UpdateOptions(1);
            assertEquals(new UpdateManager(RuntimeEnvironment.getApplication()).getAppUpdateInfo().getResult().getPendingIntent(immediate).getIntentSender(),
                    shadowOf(launcher).getLastIntentSenderRequest().intentSender);
        }
    }
}
