package app.startup;

import android.app.Activity;

import app.config.ActionSupplier;
import app.core.AppServices;
import app.core.ApplicationComponent;
import app.dispatch.SwitchSupplier;
import app.event.CompanyEvent;
import app.messages.AcceptTermsRequest;
import app.messages.CompaniesRequest;
import app.messages.CompaniesResponse;
import app.messages.CompanyChoiceRequest;
import app.messages.SessionMode;
import app.messages.UserPreferences;
import app.model.UpdateResult;
import app.protocol.SessionInfo;
import app.ride.RideSession;
import app.route.RouteEvent;
import app.rx.MainSchedulers;
import app.session.AuthState;
import app.session.CompanyInfo;
import app.session.GrowthSession;
import app.signup.OnboardingPresenter;
import app.signup.TripConfig;
import app.signup.TripWorker;
import app.signup.UpdateDialogPresenter;
import app.storage.PreferenceStore;
import app.timer.TimeoutTask;

import io.reactivex.rxjava3.core.Single;

import results.RxResultProcessingActivity;

import taskrx.RxTasks;

import java.util.concurrent.CopyOnWriteArrayList;

import v4.UpdateManager;

/**
 * Startup step that listens to the growth session's auth state, then connects the session or
 * resets tracking. A released step can be started again.
 */
public final class InitializeAppStep extends AppStep {
    public final GrowthSession session;
    public final PreferenceStore settings;
    public InitializeAppStep(RideSession rideSession) {
        super(rideSession);
        ApplicationComponent app = App.instance;
        this.session = app.growthSession;
        this.settings = app.preferenceStore;
        // the launch may go on (the update dialog's skip: TimeoutTask.skip): it goes on as it does for an up-to-date version
        disposables.add(rideSession.launchSignal.events.subscribe(go -> accountListener.onStateChanged(
                AuthState.AppVersionActual)));
    }

    @Override
    public final String getName() {
        return "InitializeAppStep";
    }

    @Override
    public final void release() {
        // Unregister first so the session stops calling into a released step. The stopped flag
        // makes a later start show the initializing state again.
        session.listeners.remove(accountListener);
        if (stepScreen != null) stepScreen.release();
        if (retryStep != null) retryStep.release();
        stopped = true;
    }

    @Override
    public final boolean isSignedIn() {
        return session.state == AuthState.SignedIn;
    }

    public boolean stopped;

    public final TimeoutTask timeoutTask = new TimeoutTask(this, 20);

    public final AccountListener accountListener = new AccountListener(this, 0);

    @Override
    public final void start() {
        // a step started again after release shows the initializing state
        if (stopped) {
            stopped = false;
            applyState(AuthState.InitializingApp);
        }
        // Removing first keeps the listener registered at most once. It also means the add below
        // runs on every start, so the listener gets the current state at once.
        session.listeners.remove(accountListener);
        AccountListener listener = accountListener;
        CopyOnWriteArrayList<StartupListener> listeners = session.listeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (listener != null) {
                AuthState curr = session.state;
                // A null state is not replayed; the listener waits for the next change.
                if (curr != null) listener.onStateChanged(curr);
            }
        }
        // With an existing session it connects; without one it only resets tracking.
        if (session.hasSession()) {
            session.connect();
        } else session.resetTracking();
    }

    public UpdateDialogPresenter stepScreen;

    /**
     * Shows the state on the screen when one is attached, passing the app version as its pending
     * message. With no screen it requests action 6 when available.
     */
    public final void applyState(AuthState state) {
        UpdateDialogPresenter screen = stepScreen;
        if (screen != null) {
            screen.pendingMessage = session.appVersion;
            screen.showState(state);
        } else {
            if (isAvailable()) {
                request(new ActionSupplier(6, this, state), new ErrorHandler(this, 0))
                    .doFinally(new StartupHandler(this, 0))
                    .subscribe(new StartupHandler(this, 1));
            }
            // Cleared even when the request was skipped because the step was not available.
            App.pendingStartup = false;
        }
    }

    public RetryScreen retryStep;

    /** The company choice last shown from this step, or null. */
    public TripConfig companyChoice;

    /**
     * Once the profile is switched (SwitchProfile), the launch goes on with a company the passenger chooses: the companies the
     * server gives the account (CompaniesRequest, the app's own) are the launch's, and the ride step's company choice
     * (SwitchSupplier 15) shows them on the launcher. A company chosen goes to the server (CompanyChoiceRequest) and the session
     * signs in again, on to home; Log out logs the installation out, on to sign-in.
     */
    public final void openCompanyChoice() {
        if (presenter == null) return;
        CompaniesRequest request = new CompaniesRequest();
        request.installation = String.valueOf(session.installationId);
        disposables.add(session.send(request).observeOn(MainSchedulers.mainThread)
            .subscribe(new StartupHandler(this, 2), new StartupHandler(this, 3)));
    }

    /** The account's companies the server gave: the launch account's, shown in the ride step's company choice. */
    public final void showCompanies(CompaniesResponse answer) {
        rideSession.component.account.companyInfo = new CompanyInfo(answer.companies);
        companyChoice = (TripConfig) new SwitchSupplier(new RideStep(rideSession), 15).get();
        companyChoice.resultSubject.subscribe(new StartupHandler(this, 4));
        presenter.setData(companyChoice);
    }

    /** Where the company choice's event takes the launch: a company chosen signs in with it, Log out logs out. */
    public final void onCompanyChosen(RouteEvent event) {
        if (event.type == CompanyEvent.COMPANY_SELECTED) {
            CompanyChoiceRequest choice = new CompanyChoiceRequest();
            choice.installation = String.valueOf(session.installationId);
            choice.company = String.valueOf(event.payload);
            session.sendRequest(choice).subscribe(new StartupHandler(this, 5), new StartupHandler(this, 3));
        } else if (event.type == CompanyEvent.LOGOUT_ACCOUNT) {
            // the log out's own end (the session's LogoutAccount) opens sign-in
            timeoutTask.logoutAccount().subscribe(() -> { }, new StartupHandler(this, 3));
        }
    }

    /** The onboarding screen (its location check) a new passenger goes through before sign-in, or null before it. */
    public OnboardingPresenter onboarding;

    /**
     * Sends a passenger without a session to sign-in: a new one first through onboarding's location check, the screen
     * the sign-in step builds (SwitchSupplier 22) and the launcher shows, whose end opens sign-in; a logged-out one, one
     * that went through it, or one with no launcher shown, straight away.
     */
    public final void openSignIn(AuthState state) {
        if (onboarding != null && !onboarding.finished) return;
        if (onboarding != null || state == AuthState.LogoutAccount || presenter == null) {
            timeoutTask.openLogin();
            return;
        }
        SignInStep signIn = new SignInStep(rideSession, new StartupHandler(this, 7));
        onboarding = (OnboardingPresenter) new SwitchSupplier(signIn, 22).get();
        // Its controller is the graph's (controllers.provider, on the session's route): the route given is not read.
        onboarding.createRequest(null);
        presenter.setData(onboarding);
    }

    /**
     * Asks Play for an app update from the launcher: the one Play offers, or the update the passenger asked for (the launch dialog's
     * update button), runs on the app update screen (UpdateStep); with none on the launch's own check, nothing opens.
     */
    public final Single<Object> openUpdate(boolean asked) {
        RxResultProcessingActivity launcher = (RxResultProcessingActivity) presenter;
        UpdateManager updates = new UpdateManager(launcher);
        return RxTasks.toSingle(updates.getAppUpdateInfo()).flatMap(info -> {
            if (!asked && info.updateAvailability != 2) {
                return Single.just((Object) UpdateResult.NONE);
            }
            UpdateStep update = new UpdateStep(rideSession.context);
            update.component = App.instance.launch;
            return update.run(launcher, updates, info);
        });
    }

    /**
     * The account step opened for the current sign-in (SwitchSupplier 18), or null before it and since the passenger last went to
     * sign-in: a redialled link's SignedIn opens no other.
     */
    public AccountStep accountStep;

    /** The demo notice shown in this launch (SwitchSupplier 16), or null before it. */
    public TripWorker demoScreen;

    /** The terms step's progress shown while the server takes the acceptance (SwitchSupplier 17), or null before it. */
    public TripWorker termsScreen;

    /**
     * The launch's screens between the session's answer and home, as the session's description (3002) leads: terms the server
     * still needs go through the terms step, whose progress (SwitchSupplier 17) shows while the server takes the passenger's
     * acceptance (the app's own AcceptTermsRequest); a demo session (SessionMode.DEMO) shows the demo notice (16) once, whose
     * OK goes on. Returns false when none is due (or the launcher is gone); else next runs as they end.
     */
    public final boolean showLaunchScreen(Runnable next) {
        SessionInfo info = session.clock.sessionInfo;
        setMode();
        if (info == null) {
            return false;
        }
        UserPreferences preferences = (UserPreferences) AppServices.get().session.userPreferences;
        if (presenter == null || presenter instanceof Activity launcher && launcher.isFinishing()) {
            return false;
        }
        if (info.termsPending) {
            termsScreen = (TripWorker) new SwitchSupplier(new TermsStep(rideSession), 17).get();
            presenter.setData(termsScreen);
            AcceptTermsRequest accept = new AcceptTermsRequest();
            accept.profileId = String.valueOf(session.clock.profileId);
            termsScreen.disposables.add(session.send(accept)
                    .toSingle()
                    .observeOn(MainSchedulers.mainThread)
                    .subscribe(new StartupHandler(this, 8, next), new StartupHandler(this, 3)));
            return true;
        }
        if (preferences.mode != SessionMode.DEMO || demoScreen != null) {
            return false;
        }
        demoScreen = (TripWorker) new SwitchSupplier(new RideStep(rideSession), 16).get();
        demoScreen.resultSubject.subscribe(new StartupHandler(this, 9, next));
        presenter.setData(demoScreen);
        return true;
    }

    /**
     * Sets the session mode of the session signed in, for every session: SessionMode.DEMO for a demo session's description, else
     * NORMAL (a session with no description is no demo), so no earlier session's mode stays.
     */
    public final void setMode() {
        SessionInfo info = session.clock.sessionInfo;
        ((UserPreferences) AppServices.get().session.userPreferences).mode = info != null && info.demo ? SessionMode.DEMO : SessionMode.NORMAL;
    }

    /** The terms accepted at the server: the session's description as kept; the progress ends and the launch goes on. */
    public final void onTermsAccepted(SessionInfo info, Runnable next) {
        session.clock.sessionInfo = info;
        termsScreen.finish();
        if (!showLaunchScreen(next)) {
            next.run();
        }
    }
}
