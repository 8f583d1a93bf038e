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

import app.protocol.AppStatus;
import app.protocol.TimestampMessage;
import app.session.AuthState;
import app.session.GrowthSession;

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
     * With a stand-in server's url saved as the last connected one, the app's start dials it and sends the session request: a
     * passenger whose saved installation the server knows signs in and goes on to the home screen (a new one goes to sign-in:
     * newPassengerChecksLocationBeforeSignIn).
     */
    @Test
    public void launchSignsInOverTheSavedServer() throws Exception {
        try (start.Passenger p = new start.Passenger(true)) {
            PassengerLauncherActivity launcher = (PassengerLauncherActivity) p.front();
            p.await(PassengerMainActivity.class);
            assertTrue(p.server.received.get(0) instanceof TimestampMessage);
            assertEquals("profile-1", App.instance.profileStore.getString("profileId", null));
            // home opened through the sign-in's account step (SwitchSupplier 18)
            assertEquals(AuthState.SignedIn, ((InitializeAppStep) launcher.getAppStep()).accountStep.state);
        }
    }

    /**
     * An installation the server no longer knows (132, NoRegistration) on a device whose onboarding is pending: the launch dialog
     * says the profile is not available, and its button (Log in) logs the installation out, on to sign-in.
     */
    @Test
    public void unknownInstallationShowsItsMessageAndLogsOut() throws Exception {
        try (start.Passenger p = new start.Passenger(false, server -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("passenger_profile", Context.MODE_PRIVATE).edit().putString("authPermitId", "installation-1").commit())) {
            assertTrue(p.texts().toString(), p.until(() -> p.texts().containsAll(java.util.List.of("Profile", "This profile is not available.")), 20000));
            assertEquals(java.util.List.of("Log in"), buttons(p));
            p.tap("Log in");
            p.await(AuthActivity.class);
            assertEquals(null, App.instance.profileStore.getString("authPermitId", null));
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

    /**
     * A new passenger skips the launch dialog's available update (Later; Update updates), on to onboarding as when up to date; the
     * dialog's switch shows update notices on as kept (none kept yet), and turned off is kept.
     */
    @Test
    public void skippingTheUpdateGoesOnToOnboarding() throws Exception {
        try (start.Passenger p = new start.Passenger(false, server -> server.appStatus = AppStatus.NEW_VERSION_AVAILABLE)) {
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Update available"), 20000));
            assertEquals(java.util.List.of("Later", "Update"), buttons(p));
            // its switch, on as kept (no turn kept yet): update notices not shown again (Off), then shown (On), then not, which the
            // next launch keeps: no switch then
            assertTrue(p.until(() -> p.find("Update notices: On") instanceof android.widget.CompoundButton on && on.isChecked(), 5000));
            p.tap("Update notices: On");
            assertEquals("true", App.instance.preferences.getString("app_update_available_do_not_show_more"));
            p.tap("Update notices: Off");
            assertEquals("false", App.instance.preferences.getString("app_update_available_do_not_show_more"));
            p.tap("Update notices: On");
            assertEquals("true", App.instance.preferences.getString("app_update_available_do_not_show_more"));
            p.restart();
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Update available"), 20000));
            assertTrue(p.texts().toString(), p.find(android.widget.CompoundButton.class) == null);
            p.tap("Later");
            assertTrue(p.texts().toString(), p.until(() -> p.texts().contains("Your location"), 20000));
        }
    }

    /**
     * A passenger the server registered who left before filling the registration form meets it at the next start, then home; on a
     * Danish device its name's label and Save read in Danish.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "da-rDK")
    public void registeringPassengerFillsTheFormAtLaunch() throws Exception {
        try (start.Passenger p = new start.Passenger(false, server -> {
            app.protocol.SessionData registering = new app.protocol.SessionData();
            registering.registering = true;
            server.details.put(server.register("installation-1"), registering);
            RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                    .edit().putString("authPermitId", "installation-1").commit();
        })) {
            p.await(com.lanviren.taxi.android.presentation.view.UserInfoActivity.class);
            assertTrue(p.texts().toString(), p.texts().contains("Navn")); // the app's text for the name's label
            p.type(R.id.profile_name, "Mara Diaz");
            p.tap("Gem");
            p.await(PassengerMainActivity.class);
            assertTrue(p.server.details.values().stream().anyMatch(profile -> "Mara Diaz".equals(profile.name) && !profile.registering));
            // the update done, the form's screen ends (ResultConsumer 1: onUpdateSucceeded) and home is the task's one screen
            assertTrue(p.until(() -> p.stack.size() == 1, 5000));
        }
    }

    /**
     * A passenger the server sends to another app switches the profile (the launch dialog's LOGOUT_ACCOUNT_OR_SWITCH_PROFILE,
     * labelled Log in, beside the download's Update) and chooses on the launcher one of the companies the server gives the account:
     * signed in with it, on to home.
     */
    @Test
    public void switchedProfileChoosesItsCompany() throws Exception {
        try (start.Passenger p = new start.Passenger(true, server -> {
            server.otherApp.add("installation-1");
            server.companies.put("installation-1", java.util.List.of("City Cabs", "Airport Taxi"));
        })) {
            assertTrue(p.texts().toString(), p.until(() -> buttons(p).equals(java.util.List.of("Log in", "Update")), 20000));
            p.tap("Log in");
            assertTrue(p.until(() -> p.texts().containsAll(java.util.List.of("Choose company", "City Cabs", "Log out")), 5000));
            p.tap("Airport Taxi");
            p.await(PassengerMainActivity.class);
            assertEquals("Airport Taxi", p.server.chosenCompanies.get("installation-1"));
        }
    }

    /** An account with no company: the company choice says so, and its Log out (the launch's logout) goes on to sign-in. */
    @Test
    public void companyChoiceWithoutCompaniesLogsOut() throws Exception {
        try (start.Passenger p = new start.Passenger(true, server -> server.otherApp.add("installation-1"))) {
            p.tap("Log in");
            assertTrue(p.until(() -> p.texts().contains("Corporate account is not available"), 5000));
            p.tap("Log out");
            p.await(AuthActivity.class);
            // the installation is logged out at the server, which forgets it, and the app drops its saved session
            assertFalse(p.server.profiles.containsKey("installation-1"));
            assertEquals("installation-1", p.server.received.stream().filter(m -> m instanceof app.protocol.EnvelopeBatch e
                    && e.messages.get(0) instanceof app.messages.LogoutRequest).map(m -> ((app.messages.LogoutRequest)
                    ((app.protocol.EnvelopeBatch) m).messages.get(0)).permitId.toString()).findFirst().orElse(null));
            assertEquals(null, App.instance.profileStore.getString("authPermitId", null));
        }
    }

    /** The launch dialog's buttons, as they read. */
    private static java.util.List<String> buttons(start.Passenger p) {
        android.view.ViewGroup operations = p.front().findViewById(R.id.launcher_operations);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < operations.getChildCount(); i++) labels.add(((TextView) operations.getChildAt(i)).getText().toString());
        return labels;
    }

    /**
     * A demo session's launch shows the demo notice (its text, picture and OK) before home; OK goes on, in demo mode, home showing its
     * banner. Logged out, a new passenger's sign-in (its code, the registration form) is no demo: home has no banner.
     */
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
            assertTrue(p.until(() -> p.texts().contains("This is a demo: no ride ordered here is real."), 15000)); // home's demo banner
            app.messages.UserPreferences preferences = (app.messages.UserPreferences) app.core.AppServices.get().session.userPreferences;
            assertEquals(app.messages.SessionMode.DEMO, preferences.mode);
            p.tap("Profile");
            p.await(com.lanviren.taxi.passenger.view.PassengerProfileActivity.class);
            p.tap("User info");
            p.await(com.lanviren.taxi.android.presentation.view.UserInfoActivity.class);
            p.tap("Log out");
            p.await(AuthActivity.class);
            p.type(R.id.auth_phone, "5559876543");
            p.tap("Get code");
            p.await(com.lanviren.taxi.android.presentation.view.IdentityCodeActivity.class);
            p.type(R.id.identity_code_input, p.server.codes.get("+15559876543"));
            p.tap("Confirm");
            p.await(com.lanviren.taxi.android.presentation.view.UserInfoActivity.class);
            p.type(R.id.profile_name, "Mara Diaz");
            p.tap("Save");
            p.await(PassengerMainActivity.class);
            assertTrue(p.until(() -> p.texts().contains("Where to?"), 15000));
            assertFalse(p.texts().toString(), p.texts().contains("This is a demo: no ride ordered here is real."));
            assertEquals(app.messages.SessionMode.NORMAL, preferences.mode);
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
            assertTrue(p.until(() -> p.texts().contains("Loading…") && p.front().findViewById(R.id.launcher_wait).isShown(), 20000)); // signing in
            assertTrue(p.until(() -> p.texts().contains("Accepting the terms of use…"), 20000));
            p.await(PassengerMainActivity.class);
            assertFalse(terms.termsPending);
        }
    }

    /**
     * Home shown, the link closed while idle over a network gone silent (its close never answered): the socket's failure ends
     * no thread with an exception, and the link lets go of the socket.
     */
    @Test
    public void idleCloseOverASilentNetworkEndsNoThread() throws Exception {
        java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try (start.Passenger p = new start.Passenger(true)) {
            p.await(PassengerMainActivity.class);
            app.connection.Connection link = (app.connection.Connection) App.instance.growthSession.tracker.manager.connections.iterator().next();
            okhttp3.WebSocket socket = ((websocket.StatefulWebSocketListener) link.session.socket).getSocket();
            p.server.silent = true;
            long idle = System.currentTimeMillis() - 31000;
            link.session.lastActivity = idle;
            link.lastSeen = idle;
            link.idleNotified = true;
            link.run();
            assertTrue(link.closed);
            // no answer to the close: OkHttp cancels the socket (as it does 60 s after an unanswered close), which fails it
            socket.cancel();
            assertTrue(p.until(() -> link.session.socket == null, 10000));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(java.util.List.of(), uncaught);
    }
}
