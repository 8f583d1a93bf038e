/*
 * Tests the contact-change code step in three ways. One test runs the whole app through the user
 * info screen to the code page and checks that the page names the new number, then the new
 * address. One checks the email step's resend countdown as the main looper runs it: its message,
 * its ticks, expiry, and release. One checks that the number step judges code results through a
 * presenter that records restarts. DeferredCreator, called with presenter, profile result, channel
 * and kind 0, builds each step and makes it the presenter's current step.
 */
package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.payment.ResourceHolder;
import app.model.AuthenticationCodeDeliveryChannel;
import app.model.CodeCheckResult;
import app.model.ContactType;
import app.model.ProfileResult;
import app.payment.VerificationPresenter;
import app.ui.MessageData;
import app.ui.MessageEventType;
import app.verification.VerificationFlow;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transition.TransitionType;

/** Change number or email with a code: DeferredCreator kind 0 opens the step, whose resend countdown runs out. */
@RunWith(RobolectricTestRunner.class)
public class ChangeContactStepTest {
    /**
     * A VerificationPresenter that ignores change submissions and only notes that restart was
     * called, so the tests can observe the flow ending.
     */
    static final class Change extends VerificationPresenter {
        boolean restarted;

        Change(ContactType type) {
            // Nulls and false flags leave the ResourceHolder empty; only the flow's contact type
            // and the two transitions are set.
            super(null, new ResourceHolder(null, null, false, false, null, null, false), flow(type),
                    TransitionType.RIGHT_TO_LEFT, TransitionType.LEFT_TO_RIGHT);
        }

        /**
         * The contact type set here decides which step DeferredCreator builds: EMAIL gives
         * ChangeEmailStep, PHONE gives ChangeNumberStep.
         */
        static VerificationFlow flow(ContactType type) {
            VerificationFlow flow = new VerificationFlow(null, null, null);
            flow.contactType = type;
            return flow;
        }

        @Override
        public void submitChange(ContactType target, String value) {
        }

        @Override
        public void restart() {
            restarted = true;
        }
    }

    /**
     * The last SET_MESSAGE command the step issued; each countdown tick replaces it.
     */
    private static MessageData message(ScreenController<?> step) {
        return (MessageData) step.viewCommands.get(MessageEventType.SET_MESSAGE);
    }

    /** From the start: user info's new number, then new address, opens the change's code page, titled as sign-in's, naming it. */
    @Test
    public void changesCodePageSaysWhereTheCodeWent() throws Exception {
        // Closing the Passenger ends the run even if an assertion fails.
        try (start.Passenger p = new start.Passenger(true)) {
            p.await(com.lanviren.taxi.passenger.view.PassengerMainActivity.class);
            p.tap("Profile");
            p.tap("User info");
            p.await(UserInfoActivity.class);
            p.type(R.id.user_info_phone, "+15551112222");
            p.tap("Save");
            p.await(IdentityCodeActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Enter the code",
                    "We sent a code by SMS to +15551112222")));
            // Going back and saving again must open a new code page for the new values; the email
            // entered in the same save makes the code go by email.
            p.back();
            p.await(UserInfoActivity.class);
            p.type(R.id.user_info_phone, "+15550001111");
            p.type(R.id.user_info_email, "rider@example.com");
            p.tap("Save");
            p.await(IdentityCodeActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Enter the code",
                    "We sent a code by email to rider@example.com")));
        }
    }

    @Test
    public void emailResendCountdownRunsOut() {
        Change change = new Change(ContactType.EMAIL);
        ChangeEmailStep step = (ChangeEmailStep) new DeferredCreator(change, new ProfileResult(0),
                AuthenticationCodeDeliveryChannel.EMAIL, 0).get();
        // The created step is also installed as the presenter's current step.
        assertSame(step, change.currentStep);
        assertEquals(3, step.getStepId());
        step.contact.value = "a@b.c";
        // 2500 ms ahead shows as 3 seconds, so part of a second counts as a whole one.
        step.resendTimer.start(System.currentTimeMillis() + 2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, message(step).secondsLeft);
        assertEquals("a@b.c", message(step).contact);
        // Changing the contact between ticks shows whether a later tick reads it again.
        step.contact.value = "tick";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the message carries "tick", so each tick rebuilds the message from the
        // current contact.
        assertEquals("tick", message(step).contact);  // pending: it ticks again a second later
        // A deadline already passed gives 0 at once and stops the ticking.
        step.resendTimer.start(System.currentTimeMillis() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, message(step).secondsLeft);  // run out: the code may be sent again
        step.contact.value = "stopped";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The "stopped" value never shows: no tick ran in the three seconds.
        assertEquals("tick", message(step).contact);  // and it ticks no more
        step.release();
        // Restarting after release posts nothing, so the last message, at 0, stays.
        step.resendTimer.start(System.currentTimeMillis() + 5000);  // a released step's timer stays stopped
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, message(step).secondsLeft);
    }

    @Test
    public void numberStepForPhoneAndCodeResults() {
        Change change = new Change(ContactType.PHONE);
        ChangeNumberStep step = (ChangeNumberStep) new DeferredCreator(change, new ProfileResult(0),
                AuthenticationCodeDeliveryChannel.SMS, 0).get();
        assertEquals(1, step.getStepId());
        // A deadline already passed yields an expired countdown.
        assertEquals(true, step.createCountdown(System.currentTimeMillis() - 1, null).isExpired());
        CodeCheckResult wrong = new CodeCheckResult(1);
        // A result other than ACCEPTED returns FALSE and is handed to the presenter as
        // SHOW_CODE_RESULT for display.
        assertEquals(Boolean.FALSE, step.processResult(wrong));
        assertSame(wrong, change.viewCommands.get(VerificationPresenter.Command.SHOW_CODE_RESULT));
        // ACCEPTED returns TRUE and restarts the presenter.
        assertEquals(Boolean.TRUE, step.processResult(CodeCheckResult.ACCEPTED));
        assertTrue(change.restarted);
    }
}
