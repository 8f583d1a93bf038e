/*
 * Checks that PhoneVerificationStep sends a code request to the application's session with the
 * contact's number or address, the matching VerificationChannel and the given token, clears busy
 * afterwards, and maps code results to error texts. The session runs offline here and refuses, so
 * only what it recorded is checked.
 */
package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.model.ContactType;
import app.payment.ResourceHolder;
import app.session.GrowthSession;
import app.startup.App;
import app.text.TextResource;
import app.views.PhoneViewEvent;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import model.VerificationChannel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in by phone: PhoneVerificationStep asks the session for a code through ApplicationComponent.sendCode. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    /**
     * Shared screen state that the step reads its request from and writes its view commands to.
     */
    private final ResourceHolder screen = new ResourceHolder(null, null, false, false, null, null, false);

    /**
     * Resets the RxJava hooks so the silent error handler does not carry over to other tests.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void requestCodeReachesSessionByChannel() {
        // Swallows the error the refused request raises, which would otherwise fail the test.
        RxJavaPlugins.setErrorHandler(error -> { });  // offline, the session refuses the request
        GrowthSession session = App.instance.growthSession;
        PhoneVerificationStep step = new PhoneVerificationStep(screen, null, 0);
        screen.verificationRequest = new VerificationRequest("+3725551234", ContactType.PHONE);
        step.requestCode("input-1");
        assertEquals("+3725551234", session.lastRequest.tripKey);
        assertEquals(VerificationChannel.SERVER_SMS, session.lastRequest.route);
        assertEquals("input-1", session.lastRequest.token);
        // A refused request still clears busy.
        assertFalse(screen.busy);
        screen.verificationRequest = new VerificationRequest("a@b.c", ContactType.EMAIL);
        step.requestCode("input-2");  // a finished request lets the next one go
        // EMAIL maps to VerificationChannel.EMAIL; the second request goes through only because
        // busy was cleared.
        assertEquals(VerificationChannel.EMAIL, session.lastRequest.route);
    }

    @Test
    public void badCodeShowsErrorText() {
        PhoneVerificationStep step = new PhoneVerificationStep(screen, null, 0);
        // Result 2 shows text 11 and result 1 shows text 12; each call replaces the previous error
        // command.
        step.onVerificationResult(2);
        assertEquals(11, ((TextResource) screen.viewCommands.get(PhoneViewEvent.SHOW_VERIFICATION_ERROR)).id);
        step.onVerificationResult(1);
        assertEquals(12, ((TextResource) screen.viewCommands.get(PhoneViewEvent.SHOW_VERIFICATION_ERROR)).id);
    }
}
