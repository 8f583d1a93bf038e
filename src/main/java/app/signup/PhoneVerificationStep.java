/*
 * Runs the phone verification step for two presenters, with caseIndex choosing which: 0 works on a
 * ResourceHolder and any other value on a PhoneSignupPresenter. requestCode starts sending a code
 * and returns the Maybe for it. onVerificationResult turns a nonzero result into a verification
 * error text, and setProgressVisible acts only for caseIndex 1. In case 0, the holder's
 * pendingRequest keeps sends from overlapping and stores the subscription made here.
 */
package app.signup;

import app.config.LazyResultSupplier;
import app.diagnostics.ErrorReporter;
import model.VerificationChannel;
import app.navigation.ActionConsumer;
import app.payment.ResourceHolder;
import reactive.RxUtils;
import app.search.DispatchingConsumer;
import app.startup.PhoneErrorMapper;
import app.startup.PhoneSignupPresenter;
import app.startup.StartupCallback;
import app.startup.StartupCleanup;
import app.startup.StartupPresenter;
import app.text.TextResource;
import app.util.ErrorCodeResolver;
import app.views.PhoneViewEvent;
import app.views.ViewEvent;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;

public final class PhoneVerificationStep extends StartupPresenter {

    public final int caseIndex;
    public final BaseSignupPresenter presenter;

    public PhoneVerificationStep(BaseSignupPresenter presenter, ErrorReporter errorReporter, int i) {
        super(errorReporter);
        this.caseIndex = i;
        this.presenter = presenter;
    }

    @Override
    public final void onVerificationResult(int i) {
        switch (this.caseIndex) {
            case 0:
                // A zero result raises no error. For a nonzero result, a resolved code other than
                // 0 picks text 11 and a code of 0 picks text 12.
                if (i != 0) {
                    int code = ErrorCodeResolver.resolve(i);
                    ((ResourceHolder) this.presenter).emit(PhoneViewEvent.SHOW_VERIFICATION_ERROR,
                            code != 0 ? new TextResource(11) : new TextResource(12));
                }
                return;
            default:
                if (i != 0) {
                    int code = ErrorCodeResolver.resolve(i);
                    PhoneSignupPresenter phoneSignupPresenter = (PhoneSignupPresenter) this.presenter;
                    if (code != 0) {
                        phoneSignupPresenter.emit(ViewEvent.SHOW_VERIFICATION_ERROR, new TextResource(11));
                    } else {
                        phoneSignupPresenter.emit(ViewEvent.SHOW_VERIFICATION_ERROR, new TextResource(12));
                    }
                }
                return;
        }
    }

    @Override
    public void setProgressVisible(boolean z) {
        switch (this.caseIndex) {
            case 1:
                PhoneSignupPresenter phoneSignupPresenter = (PhoneSignupPresenter) this.presenter;
                // Acts only on a change, so repeated calls with the same value emit nothing. The
                // shown progress is ORed with loading, so hiding it here keeps the spinner while
                // loading is true.
                if (phoneSignupPresenter.progressVisible != z) {
                    phoneSignupPresenter.progressVisible = z;
                    phoneSignupPresenter.emit(ViewEvent.SHOW_PROGRESS, phoneSignupPresenter.loading || z);
                    phoneSignupPresenter.refreshState();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Defers building the request until subscription, passes a success to StartupCallback 0 and
     * maps errors with PhoneErrorMapper, which is bound to the given code text.
     */
    public Maybe prepareRequest(String str) {
        return Maybe.defer(new LazyResultSupplier((PhoneSignupPresenter) this.presenter, 2))
                .doOnSuccess(new StartupCallback(this, 0)).onErrorResumeNext(new PhoneErrorMapper(this, str, 0));
    }

    @Override
    public final Maybe requestCode(String str) {
        switch (this.caseIndex) {
            case 0: {
                ResourceHolder resourceHolder = (ResourceHolder) this.presenter;
                Disposable disposable = resourceHolder.pendingRequest;
                // A live pending request means a send is already in flight, so an empty Maybe is
                // returned and no second send starts.
                if (!(disposable == null || disposable.isDisposed())) {
                    return MaybeEmpty.INSTANCE;
                }
                // Without a phone number, an empty Maybe is returned as well.
                if (resourceHolder.verificationRequest.phone == null) {
                    return MaybeEmpty.INSTANCE;
                }
                VerificationChannel verificationChannel = null;
                // Channel ordinal 0 sends by server SMS and 1 by email; any other ordinal leaves
                // the channel null.
                int ordinal = resourceHolder.verificationRequest.channel.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        verificationChannel = VerificationChannel.EMAIL;
                    }
                } else {
                    verificationChannel = VerificationChannel.SERVER_SMS;
                }
                Maybe sendCode = resourceHolder.getServices().sendCode(resourceHolder.verificationRequest.phone, verificationChannel, str);
                // Only the success consumer is set, so DispatchingConsumer 11 sees each result and
                // other signals pass untouched.
                MaybePeek peek = new MaybePeek<>(sendCode, new DispatchingConsumer(this, 11), Functions.emptyConsumer(),
                        Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
                Maybe f = RxUtils.prepare(new MaybeDoFinally<>(peek, new PhoneAction(this, 0)));
                // The subscription is stored in pendingRequest, which the in-flight check above
                // reads. PhoneAction 1 runs when this subscription ends or is disposed.
                resourceHolder.pendingRequest = new MaybeDoFinally<>(f, new PhoneAction(this, 1))
                        .subscribe(new ActionConsumer(2, this, verificationChannel));
                return f;
            }
            default: {
                Maybe maybe = prepareRequest(str);
                MaybePeek peek = new MaybePeek<>(maybe, new StartupCallback(this, 1), Functions.emptyConsumer(),
                        Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
                // Errors go to PhoneErrorMapper 1, and a success runs StartupCallback 2 and then
                // 3. An empty completion runs StartupCleanup 0, results arrive on the presenter's
                // UI scheduler, and StartupCleanup 1 runs at the end whatever the outcome.
                Maybe result = new MaybeOnErrorNext<>(peek, new PhoneErrorMapper(this, str, 1))
                        .doOnSuccess(new StartupCallback(this, 2)).doOnSuccess(new StartupCallback(this, 3))
                        .doOnComplete(new StartupCleanup(this, 0)).observeOn(((PhoneSignupPresenter) this.presenter).uiScheduler);
                return new MaybeDoFinally<>(result, new StartupCleanup(this, 1));
            }
        }
    }
}
