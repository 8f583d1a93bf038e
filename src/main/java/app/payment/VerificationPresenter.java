package app.payment;

import app.context.ScreenContext;
import app.messages.ContactCodeCheckRequest;
import app.messages.ContactCodeCheckResponse;
import app.model.CodeCheckResult;
import app.model.ContactType;
import app.model.PendingChange;
import app.rx.MainSchedulers;
import app.signup.BaseSignupPresenter;
import app.verification.CodeStepPresenter;
import app.verification.VerificationFlow;

import io.reactivex.rxjava3.disposables.Disposable;

import transition.TransitionType;

/**
 * Base of the presenter that verifies a contact change (phone number or e-mail address) with a
 * code: it holds the flow, the code step it opened last, the change waiting for the code, and its
 * running request. The screen says what submitting, restarting and a refused code do.
 */
public abstract class VerificationPresenter extends BaseSignupPresenter {
    /** The context the code steps are built in. */
    public final app.payment.ResourceHolder resources;
    public final VerificationFlow flow;
    public final TransitionType enterTransition;
    public final TransitionType exitTransition;
    /** The code step opened last; null before one is. */
    public CodeStepPresenter currentStep;
    public boolean hasPendingChange;
    public PendingChange pendingChange;
    /** The running request; null when none runs. */
    public Disposable pendingRequest;
    public boolean loading;

    public VerificationPresenter(ScreenContext context, app.payment.ResourceHolder resources, VerificationFlow flow,
            TransitionType enterTransition, TransitionType exitTransition) {
        super(context);
        this.resources = resources;
        this.flow = flow;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
    }

    /** Shows or hides the progress. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        emit(Command.SHOW_LOADING, loading);
    }

    /** Sends the contact change once its code was accepted. */
    public abstract void submitChange(ContactType target, String value);

    /** Starts the verification over (the code was accepted with no change waiting). */
    public abstract void restart();

    /**
     * Checks the code typed on the code step at the server (ContactCodeCheckRequest, the app's own) for the contact
     * waiting to change; the step applies the result: an accepted code submits the change, a refused one shows why.
     */
    public void checkCode(String code) {
        setLoading(true);
        disposables.add(host.growthSession.request(new ContactCodeCheckRequest(pendingChange.value, code))
                .observeOn(MainSchedulers.mainThread)
                .doFinally(() -> setLoading(false))
                .subscribe(answer -> currentStep.processResult(new CodeCheckResult(((ContactCodeCheckResponse) answer).result)),
                        error -> eventTracker.error("Code check failed.", error)));
    }

    /** Shows why a code was refused. */
    public void showResult(CodeCheckResult result) {
        emit(Command.SHOW_CODE_RESULT, result);
    }

    /** The commands the presenter sends its view. */
    public enum Command {
        SHOW_LOADING,
        SHOW_CODE_RESULT
    }
}
