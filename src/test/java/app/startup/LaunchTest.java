package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.session.AuthState;
import app.session.GrowthSession;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The program starts through App and the manifest's launcher, in the host the start command uses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    @Test
    public void launcherStartsInApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.instance.growthSession);
        PassengerLauncherActivity activity = Robolectric.setupActivity(PassengerLauncherActivity.class);
        TextView title = activity.findViewById(R.id.launcher_title);
        assertEquals("Taxi", title.getText().toString());
    }

    /** The launcher runs InitializeAppStep: its listener joins the session, tracking starts, states reach the step. */
    @Test
    public void launcherRunsInitializeAppStep() {
        GrowthSession session = App.instance.growthSession;
        PassengerLauncherActivity activity = Robolectric.setupActivity(PassengerLauncherActivity.class);
        InitializeAppStep step = (InitializeAppStep) activity.getAppStep();
        assertTrue(session.listeners.contains(step.accountListener));
        assertTrue(session.tracker.started);
        App.pendingStartup = true;
        session.notifyEvent(AuthState.NoConnection);
        assertFalse(App.pendingStartup);
    }
}
