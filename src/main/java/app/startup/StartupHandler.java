package app.startup;

import app.messages.CompaniesResponse;
import app.protocol.SessionInfo;
import app.route.RouteEvent;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The ends of what InitializeAppStep starts. Kind 0 (run when the launch dialog is gone) forgets the dialog; kind 1 (given the
 * dialog's result) starts the step again, so it shows the session's state as it is now. Kind 2 shows the account's companies the
 * server gave, kind 4 takes the company choice's event, kind 5 (the company sent) signs in again; kind 7
 * (the onboarding's end) opens sign-in; kind 8 takes the terms' acceptance and kind 9 the demo notice's OK, each then going on
 * with next. Kind 3 logs a failed request.
 */
public final class StartupHandler implements Action, Consumer, Runnable {
    public final InitializeAppStep step;
    public final int kind;
    public final Runnable next;

    public StartupHandler(InitializeAppStep step, int kind) {
        this(step, kind, null);
    }

    public StartupHandler(InitializeAppStep step, int kind, Runnable next) {
        this.step = step;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                step.stepScreen = null;
                return;
            case 5:
                step.session.signIn();
                return;
            case 7:
                step.onboarding.finish();
                step.timeoutTask.openLogin();
                return;
            default:
                return;
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                step.showCompanies((CompaniesResponse) value);
                return;
            case 3:
                step.logger.warn("Launch request failed", value);
                return;
            case 4:
                step.onCompanyChosen((RouteEvent) value);
                return;
            case 8:
                step.onTermsAccepted((SessionInfo) value, next);
                return;
            case 9:
                next.run();
                return;
            default:
                if (!step.stopped) {
                    step.start();
                }
        }
    }
}
