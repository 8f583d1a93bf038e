/*
 * Runs the email-change code step. The constructor registers a resend timer with the lifecycle,
 * and release cancels that timer's job after the superclass cleanup. processResult routes a
 * checked code to the shared VerificationPresenter: a zero-ordinal result submits the held pending
 * change or restarts the flow, and ordinals 1 to 19 are shown through the presenter and rejected.
 */
package app.signup;

import java.util.List;

import app.countdown.CountdownState;
import app.payment.ResourceHolder;
import app.model.CodeCheckResult;
import app.model.ContactType;
import app.model.PendingChange;
import app.model.ProfileResult;
import app.payment.VerificationPresenter;
import transition.TransitionType;
import app.ui.MessageData;
import app.ui.MessageEvent;
import app.ui.MessageEventType;
import app.util.Cancellables;
import app.verification.BaseTimer;
import app.verification.CodeStepPresenter;
import app.verification.ExpiredState;
import app.verification.PendingState;
import app.verification.ResendTimer;
import app.verification.VerificationFlow;

public final class ChangeEmailStep extends CodeStepPresenter {

    /**
     * Receives the constructor's first argument, the view, not the ResourceHolder that goes to the
     * superclass; processResult calls back into it.
     */
    public final VerificationPresenter presenter;
    /**
     * Registered with the lifecycle in the constructor and stopped in release by cancelling its
     * job and setting stopped.
     */
    public final ResendTimer resendTimer = new ResendTimer(this, services.timerHandler(), 0);
    /**
     * Returned by getStepId; DeferredCreator passes in the code-source number it derives from the
     * delivery channel.
     */
    public final int stepId;

    public ChangeEmailStep(VerificationPresenter view, ResourceHolder presenter, VerificationFlow data, ProfileResult extras, TransitionType index, TransitionType operation, int val) {
        this.presenter = view;
        this.stepId = val;
        super(presenter, data, extras, index, operation, "change_email");
        lifecycle.register(resendTimer);
    }

    /**
     * Remaining time is deadline minus now, clamped at zero. With deadline 1000 and now 1500 it is
     * 0, so an ExpiredState results; a deadline of 0 or less always yields a PendingState.
     */
    @Override
    public final CountdownState createCountdown(long deadline, List list) {
        long now = clock.now();
        long value = deadline - now;
        if (deadline > 0L && (value <= 0L ? 0L : value) <= 0L) {
            return new ExpiredState(this, 2);
        }

        return new PendingState(this, deadline, 2);
    }

    @Override
    public final int getStepId() {
        return stepId;
    }

    @Override
    public final ContactType getChannel() {
        return ContactType.EMAIL;
    }

    @Override
    public final void release() {
        // Superclass cleanup runs before the timer registered in the constructor is cancelled and
        // marked stopped.
        super.release();
        BaseTimer timer = resendTimer;
        Cancellables.cancel(timer.job);
        timer.stopped = true;
    }

    @Override
    public final void showDefaultMessage() {
        MessageEvent event = new MessageEvent(
                MessageEventType.SET_MESSAGE,
                new MessageData(3, -1, null, contact.value)
        );
        postEvent(event);
    }

    @Override
    public final Boolean processResult(Object o) {
        CodeCheckResult kind = (CodeCheckResult) o;
        VerificationPresenter presenter = this.presenter;
        Boolean b;
        // A null argument fails here, and a non-CodeCheckResult fails at the cast above; ordinals
        // above 19 fall to default and return FALSE without showing anything.
        switch (kind.ordinal()) {
            case 0:
                if (presenter.hasPendingChange) {
                    PendingChange change = presenter.pendingChange;
                    presenter.submitChange(change.target, change.value);
                } else {
                    presenter.restart();
                }
                b = Boolean.TRUE;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                presenter.showResult(kind);
                // falls through
            default:
                b = Boolean.FALSE;
                break;
        }
        return b;
    }
}
