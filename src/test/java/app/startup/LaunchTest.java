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
        // the app's start starts its lifecycle parts: the remote config fetch is scheduled
        app.connectivity.RemoteConfigScheduler fetch = (app.connectivity.RemoteConfigScheduler) App.instance.plugins.get(1);
        assertTrue(App.instance.getHandler().hasCallbacks(fetch.fetchRunnable));
        PassengerLauncherActivity activity = Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TextView title = activity.findViewById(R.id.launcher_title);
        assertEquals("Taxi", title.getText().toString());
    }

    /** The launcher runs InitializeAppStep: its listener joins the session, tracking starts, states reach the step. */
    @Test
    public void launcherRunsInitializeAppStep() {
        GrowthSession session = App.instance.growthSession;
        PassengerLauncherActivity activity = Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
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
        try (StandInServer server = startServer()) {
            assertEquals(AuthActivity.class.getName(), launch(true));
            assertTrue(server.received.get(0) instanceof TimestampMessage);
            signedInBefore(server);
            assertEquals(PassengerMainActivity.class.getName(), launch(true));
            assertEquals("profile-1", App.instance.profileStore.getString("profileId", null));
            // home opened through the sign-in's account step (SwitchSupplier 18)
            assertEquals(AuthState.SignedIn, ((InitializeAppStep) launcher.getAppStep()).accountStep.state);
        }
    }

    /** Logging out from the launch dialog logs the installation out on the server and goes to sign-in. */
    @Test
    public void logoutForgetsTheInstallation() throws Exception {
        try (StandInServer server = startServer()) {
            signedInBefore(server);
            assertEquals(PassengerMainActivity.class.getName(), launch(false));
            GrowthSession session = App.instance.growthSession;
            InitializeAppStep step = (InitializeAppStep) launcher.getAppStep();
            step.timeoutTask.logoutAccount().blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
            session.tracker.stop();
            assertEquals(AuthState.LogoutAccount, session.state);
            assertEquals(null, App.instance.profileStore.getString("authPermitId", null));
            assertEquals(AuthActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            assertEquals("installation-1", ((app.messages.LogoutRequest) ((app.protocol.EnvelopeBatch)
                    server.received.get(server.received.size() - 1)).messages.get(0)).permitId.toString());
            // the server no longer knows it: the next start goes to sign-in
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
            assertEquals(AuthActivity.class.getName(), launch(true));
        }
    }

    /**
     * A new passenger goes through onboarding's location check on the launcher before sign-in: its info's Continue asks for the
     * permission; denied, the launcher offers to turn location on or go on later, and later goes on to sign-in.
     */
    @Test
    public void newPassengerChecksLocationBeforeSignIn() throws Exception {
        try (start.Passenger p = new start.Passenger(false)) {
            p.tap("Continue");
            assertTrue(p.texts().toString(), p.texts().contains("Your location"));
            p.answerPermission(false);
            assertTrue(p.texts().toString(), p.texts().containsAll(java.util.List.of("Location is turned off", "Turn on location")));
            assertTrue(p.front() instanceof PassengerLauncherActivity);
            p.tap("Later");
            p.await(AuthActivity.class);
        }
    }

    /** A passenger the server registered who left before filling the registration form meets it at the next start, then home. */
    @Test
    public void registeringPassengerFillsTheFormAtLaunch() throws Exception {
        try (start.Passenger p = new start.Passenger(false, server -> {
            app.protocol.SessionData registering = new app.protocol.SessionData();
            registering.registering = true;
            server.details.put(server.register("installation-1"), registering);
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
        })) {
            p.await(com.lanviren.taxi.android.presentation.view.UserInfoActivity.class);
            p.type(R.id.profile_name, "Mara Diaz");
            p.tap("Save");
            p.await(PassengerMainActivity.class);
            assertTrue(p.server.details.values().stream().anyMatch(profile -> "Mara Diaz".equals(profile.name) && !profile.registering));
            // the update done, the form's screen ends (ResultConsumer 1: onUpdateSucceeded) and home is the task's one screen
            assertTrue(p.until(() -> p.stack.size() == 1, 5000));
        }
    }

    /**
     * A passenger the server sends to another app switches the profile (the launch dialog's LOGOUT_ACCOUNT_OR_SWITCH_PROFILE,
     * labelled Try again) and chooses on the launcher one of the companies the server gives the account: signed in with it, on to home.
     */
    @Test
    public void switchedProfileChoosesItsCompany() throws Exception {
        try (start.Passenger p = new start.Passenger(true, server -> {
            server.otherApp.add("installation-1");
            server.companies.put("installation-1", java.util.List.of("City Cabs", "Airport Taxi"));
        })) {
            p.tap("Try again");
            assertTrue(p.until(() -> p.texts().containsAll(java.util.List.of("Choose company", "City Cabs", "Log out")), 5000));
            p.tap("Airport Taxi");
            p.await(PassengerMainActivity.class);
            assertEquals("Airport Taxi", p.server.chosenCompanies.get("installation-1"));
        }
    }

    /** An account with no company: the company choice says so, and its Log out goes on to sign-in. */
    @Test
    public void companyChoiceWithoutCompaniesLogsOut() throws Exception {
        try (start.Passenger p = new start.Passenger(true, server -> server.otherApp.add("installation-1"))) {
            p.tap("Try again");
            assertTrue(p.until(() -> p.texts().contains("Corporate account is not available"), 5000));
            p.tap("Log out");
            p.await(AuthActivity.class);
            assertFalse(p.server.profiles.containsKey("installation-1"));
        }
    }

    /** A demo session's launch shows the demo notice (its text, picture and OK) before home; OK goes on, in demo mode. */
    @Test
    public void demoSessionShowsTheDemoNoticeFirst() throws Exception {
        app.protocol.SessionInfo demo = new app.protocol.SessionInfo();
        demo.demo = true;
        try (start.Passenger p = new start.Passenger(true, server -> server.sessionInfos.put(server.register("installation-1"), demo))) {
            assertTrue(p.until(() -> p.texts().contains("This is a demo: no ride ordered here is real."), 20000));
            android.view.ViewGroup shown = p.front().findViewById(R.id.launcher_operations);
            assertTrue(shown.getChildAt(0) instanceof android.widget.ImageView);
            p.tap("Continue");
            p.await(PassengerMainActivity.class);
            app.messages.UserPreferences preferences = (app.messages.UserPreferences) app.core.AppServices.get().session.userPreferences;
            assertEquals(app.messages.SessionMode.DEMO, preferences.mode);
        }
    }

    /** Terms the session still needs: the launch's terms step shows its progress while the server takes the acceptance, then home. */
    @Test
    public void pendingTermsAreAcceptedAtTheServerFirst() throws Exception {
        app.protocol.SessionInfo terms = new app.protocol.SessionInfo();
        terms.termsPending = true;
        try (start.Passenger p = new start.Passenger(true, server -> {
            server.sessionInfos.put(server.register("installation-1"), terms);
            server.answerDelayMillis = 300;
        })) {
            assertTrue(p.until(() -> p.texts().contains("Accepting the terms of use…"), 20000));
            p.await(PassengerMainActivity.class);
            assertFalse(terms.termsPending);
        }
    }

    private PassengerLauncherActivity launcher;

    /** A stand-in server, saved as the app's last connected server. */
    private static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer(new FeatureRegistry());
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        return server;
    }

    /** The passenger signed in on an earlier run: the installation is saved, and the server knows it. */
    private static void signedInBefore(StandInServer server) {
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
    }

    /** Starts the app anew (as the next start, with what is saved) and gives the activity the launch goes on to; stop ends its link. */
    private String launch(boolean stop) throws InterruptedException {
        RuntimeEnvironment.getApplication().onCreate();
        // location allowed: a new passenger's location check finds nothing missing and goes straight on to sign-in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // opened as the device's launcher opens it (the launch guard restarts any other launch)
        launcher = Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (stop) {
            App.instance.growthSession.tracker.stop();
        }
        return next.getComponent().getClassName();
    }
}
