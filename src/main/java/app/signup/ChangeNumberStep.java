/*
 * Phone-number variant of the code step: it keeps the step id and routes a checked code to the
 * VerificationPresenter in the same way as ChangeEmailStep, but adds no resend timer, countdown or
 * default message of its own.
 */
package app.signup;

import app.payment.ResourceHolder;
import app.model.CodeCheckResult;
import app.model.PendingChange;
import app.model.ProfileResult;
import app.payment.VerificationPresenter;
import transition.TransitionType;
import app.verification.CodeStepPresenter;
import app.verification.VerificationFlow;

public final class ChangeNumberStep extends CodeStepPresenter {

    /**
     * Holds the constructor's first argument; the parameter named presenter is a ResourceHolder
     * and is handed to the superclass.
     */
    public final VerificationPresenter presenter;
    public final int stepId;

    public ChangeNumberStep(VerificationPresenter view, ResourceHolder presenter, VerificationFlow data, ProfileResult extras, TransitionType index, TransitionType operation, int val) {
        this.presenter = view;
        this.stepId = val;
        super(presenter, data, extras, index, operation, "change_number");
    }

    @Override
    public final int getStepId() {
        return stepId;
    }

    @Override
    public final Boolean processResult(Object o) {
        CodeCheckResult kind = (CodeCheckResult) o;
        VerificationPresenter presenter = this.presenter;
        Boolean b;
        // Ordinal 0 is accepted: the stored pending change is submitted if one is held, otherwise
        // the flow restarts, and TRUE is returned. Ordinals 1 to 19 are shown and then rejected,
        // and anything else is rejected without being shown.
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
