package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connection2.UrlCodec;
import app.protocol.TimestampMessage;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.urls.Candidate;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.StandInServer;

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
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.pendingStartup);
    }

    /**
     * With a stand-in server's url saved as the last connected one, the app's start dials it and
     * sends the session request: a new passenger goes on to sign-in, one whose saved installation
     * the server knows signs in and goes on to the home screen.
     */
    @Test
    public void launchSignsInOverTheSavedServer() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            assertEquals(AuthActivity.class.getName(), launch());
            assertTrue(server.received.get(0) instanceof TimestampMessage);
            server.register("installation-1");
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            assertEquals(PassengerMainActivity.class.getName(), launch());
            assertEquals(AuthState.SignedIn, App.instance.growthSession.state);
            assertEquals("profile-1", App.instance.profileStore.getString("profileId", null));
        }
    }

    /** Starts the app anew (as the next start, with what is saved) and gives the activity the launch goes on to. */
    private static String launch() throws InterruptedException {
        RuntimeEnvironment.getApplication().onCreate();
        Robolectric.setupActivity(PassengerLauncherActivity.class);
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        App.instance.growthSession.tracker.stop();
        return next.getComponent().getClassName();
    }
}
