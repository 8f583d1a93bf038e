/*
 * Drives the application's GrowthSession through AuthResponseConsumer and checks both the
 * AuthState sequence reported to a recording listener and the session fields it sets. App statuses
 * map to states, and only ACTUAL and NEW_VERSION_AVAILABLE go on to sign in. AuthResponseMessage
 * stores the ids and announces SignedIn. AuthErrorMessage maps each reason to its own state and
 * marks the sign-in failed. Each consumer is built fresh for every input.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.Card;
import app.protocol.AppStatus;
import app.protocol.AuthErrorMessage;
import app.protocol.AuthErrorReason;
import app.protocol.AuthResponseMessage;
import app.startup.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session's answers to the app status and to sign-in, through AuthResponseConsumer as GrowthSession subscribes it. */
@RunWith(RobolectricTestRunner.class)
public class AuthResponseTest {
    /**
     * The Robolectric application's own session, not a copy, so fields set here are the ones the
     * consumer reads.
     */
    private GrowthSession session;
    /**
     * States in the order the session reports them; some checks compare the whole list, so any
     * extra state breaks them.
     */
    private final List<AuthState> states = new ArrayList<>();

    @Before
    public void setUp() {
        session = App.instance.growthSession;
        session.listeners.add(states::add);
    }

    @Test
    public void appStatusMapsToStateAndSignsIn() {
        // Paired by index with statuses: each of these four statuses must report exactly one state
        // and must not start sign-in.
        AuthState[] expected = {AuthState.OutdatedApp, AuthState.JustUpdatedApp, AuthState.InvalidBundle, AuthState.AppDisabled};
        AppStatus[] statuses = {AppStatus.OUTDATED, AppStatus.JUST_UPDATED, AppStatus.INVALID_BUNDLE, AppStatus.DISABLED};
        for (AppStatus status : statuses) new AuthResponseConsumer(session, 7).accept(status);
        assertEquals(Arrays.asList(expected), states);
        assertFalse(session.signedIn);
        // Actual and new-version statuses go on to sign in with the known installation id.
        session.installationId = new Card("permit-1");
        for (AppStatus status : new AppStatus[]{AppStatus.ACTUAL, AppStatus.NEW_VERSION_AVAILABLE}) {
            states.clear();
            // Cleared before each status, so the second pass does not start with the first pass's
            // sign-in still stored.
            session.signInDisposable = null;
            new AuthResponseConsumer(session, 7).accept(status);
            // The mapped state comes first, with SigningIn after it.
            assertEquals(status == AppStatus.ACTUAL ? AuthState.AppVersionActual : AuthState.NewVersionAvailable, states.get(0));
            assertTrue(states.contains(AuthState.SigningIn));
        }
    }

    @Test
    public void message131SavesIdsAndAnnouncesSignedIn() {
        session.installationId = new Card("permit-1");
        // Set beforehand so the test can show that a successful response clears it.
        session.authFailed = true;
        AuthResponseMessage response = new AuthResponseMessage();
        response.profileId = new Card("profile-2");
        response.sessionId = new Card("session-3");
        new AuthResponseConsumer(session, 1).accept(response);
        // All three ids are saved under fixed keys, which other code reads back by the same names.
        assertEquals("permit-1", session.connectionManager.get("authPermitId", null));
        assertEquals("profile-2", session.connectionManager.get("profileId", null));
        assertEquals("session-3", session.connectionManager.get("sessionId", null));
        assertEquals(new Card("session-3"), session.clock.sessionId);
        assertFalse(session.authFailed);
        // SignedIn must be the only state reported.
        assertEquals(Arrays.asList(AuthState.SignedIn), states);
    }

    @Test
    public void message132MapsReasonToState() {
        // Iterates in declaration order, and the expected list below follows that order, so a new
        // or reordered reason needs a matching change there.
        AuthErrorReason[] reasons = AuthErrorReason.values();
        for (AuthErrorReason reason : reasons) {
            AuthErrorMessage error = new AuthErrorMessage();
            error.reason = reason;
            error.appVersion = "9.9";
            new AuthResponseConsumer(session, 1).accept(error);
        }
        assertEquals(Arrays.asList(AuthState.NoRegistration, AuthState.AlreadyRegistered, AuthState.AuthAccessDenied,
                AuthState.PublicRegistrationIsNotAllowed, AuthState.ProfileAccessDenied, AuthState.RedirectToAnotherApp,
                AuthState.ServerError), states);
        // Every error reason leaves authFailed set, and the message's app version is kept.
        assertTrue(session.authFailed);
        assertEquals("9.9", session.appVersion);
    }
}
