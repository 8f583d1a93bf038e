/*
 * Builds the same referrals screen twice, once from a launcher intent and once from a deep link,
 * and runs the update checker's constructor on each. The first starts nothing. The second starts a
 * fresh launcher task for the same class that keeps the link's data and extras. Then a Play
 * services status callback tied to the second checker must emit one launch signal and move the
 * ride session to allowLaunch.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import app.background.PipelineStep;
import app.ride.RideSession;
import callbacks.StatusCallback;
import com.lanviren.taxi.passenger.view.CustomerReferralsActivity;
import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playservices.PlayServicesResult;
import playservices.PlayServicesStatus;

/** The launch guard restarts a screen not opened from the launcher; the Play services check then lets the launch go on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGuardTest {
    @Test
    public void guardRestartsOtherLaunchesAndThenAllowsTheLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        CustomerReferralsActivity fromLauncher = Robolectric.buildActivity(CustomerReferralsActivity.class, launcher).setup().get();
        // The checker is built only for its side effect on the activity; the object is dropped.
        new UpdateChecker(fromLauncher, new PipelineStep(0));
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("taxi://order/7")).putExtra("ref", "push");
        CustomerReferralsActivity activity = Robolectric.buildActivity(CustomerReferralsActivity.class, other).setup().get();
        UpdateChecker checker = new UpdateChecker(activity, new PipelineStep(0));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, restart.getAction());
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(CustomerReferralsActivity.class.getName(), restart.getComponent().getClassName());
        // Exact equality, so the restart carries these two flags and no other.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals("taxi://order/7", restart.getDataString());
        assertEquals("push", restart.getStringExtra("ref"));

        // The session and its observer are set up before the callback runs, so the signal sent
        // during invoke is recorded.
        activity.rideSession = new RideSession();
        TestObserver<Boolean> launch = activity.rideSession.launchSignal.events.test();
        // Play services missing and not fixable by the user: the launch still goes on, once.
        new StatusCallback(checker, 1).invoke(PlayServicesStatus.ERROR, new PlayServicesResult(16));
        // One TRUE and nothing else: the launch is allowed exactly once.
        launch.assertValues(Boolean.TRUE);
        assertEquals("allowLaunch", activity.rideSession.step);
    }
}
