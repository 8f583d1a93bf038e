/*
 * Drives a blocking status dialog from an AuthState. showState picks the title, detail text,
 * button list, progress flag and update switch for each state and sends them to the view as four
 * payloads. It also records whether Skip or a download is offered. onReady turns view events into
 * navigation, logout or profile switch, reconnect attempts or deferred work, and it saves the
 * do-not-show-again switch. A connection listener is added only for the disconnected state, and
 * release also stops the retry timer.
 */
package app.signup;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.booking.DispatchAction;
import app.connection.CommunicationClient;
import app.connection.ConnectionManager;
import app.connectivity.ConnectionTask;
import app.dialog.PromptAction;
import app.util.Strings;
import app.dispatch.SwitchSupplier;
import app.context.ScreenContext;
import app.event.OperationEvent;
import app.event.ReadyEvent;
import app.model.MigrationStatus;
import app.routing.Route;
import app.route.RouteEvent;
import app.session.AuthState;
import app.strings.Texts;
import transition.TransitionType;
import app.ui.DialogEvent;
import app.ui.DialogTexts;
import app.timer.TickRunnable;
import presenter.BaseController;

/**
 * updateDialogPresenter
 * Show appropriate message and form to user, if connection can't be established.
 */
public final class UpdateDialogPresenter extends BaseOnboardingPresenter {

    /**
     * Registered through services.addConnectionListener while the disconnected state is shown; it
     * is removed from the listener hub when Connected arrives and in release.
     */
    public final ConnectionTask stateListener = new ConnectionTask(this, 1);
    public final RetryTimer timer;
    public final UpdateDialogNavigator actions;
    /**
     * Read once in the constructor, so a switch change that onReady later writes to preferences
     * does not affect showState for this instance.
     */
    public final boolean doNotShowAgain;

    public String pendingMessage;
    /**
     * Last state stored by showState, which never stores Connected; the logout button reads it to
     * choose between switching profile and logging out.
     */
    public AuthState state;
    public TransitionType swipeDirection = TransitionType.LEFT_TO_RIGHT;

    public Long dismissedAt;
    /**
     * Guards the logout or switch button against re-entry; this file only ever sets it to true.
     */
    public boolean logoutInProgress;
    /**
     * True only when the current button list contains SKIP, which showState produces only for
     * state ordinal 6; it lets an event of type 0 skip the dialog.
     */
    public boolean skipEnabled;
    public boolean updateSwitchHidden;
    /**
     * Reset to false by every showState call that gets past the null check and set again only for
     * state ordinal 14; it picks which deferred supplier the download buttons use.
     */
    public boolean downloadRequested;

    public UpdateDialogPresenter(ScreenContext services, UpdateDialogNavigator navigation) {
        super(services);
        viewFactory = new ViewFactory(0);
        actions = navigation;
        timer = new RetryTimer(this, this.services.handler(), 0);
        // Boolean.parseBoolean gives true only for the text true in any letter case, so a missing
        // preference reads as false and the switch is offered.
        doNotShowAgain = Boolean.parseBoolean(this.services.preferences.getString("app_update_available_do_not_show_more"));
    }

    @Override
    public final void release() {
        super.release();
        services.listenerHub.listeners.remove(stateListener);
        RetryTimer timer = this.timer;
        if (timer != null) {
            // A queued tick is removed from the handler only while the timer is running; the
            // callback, tick count and pending value are cleared either way.
            if (timer.running) {
                TickRunnable tickTask = timer.tickTask;
                timer.handler.removeCallbacks(tickTask);
                timer.running = false;
            }
            timer.callback = null;
            timer.tickCount = 0;
            timer.pending = null;
        }
    }

    @Override
    public final void onReady(RouteEvent r) {
        RouteEvent event = (ReadyEvent) r;
        // Event ordinal 0 skips only when skipEnabled is set, 1 carries a PromptAction for a
        // button click, and 2 carries the switch value as a Boolean; other ordinals are ignored.
        int ordinal = ((OperationEvent) event.type).ordinal();
        UpdateDialogNavigator actions = this.actions;
        TransitionType back = TransitionType.RIGHT_TO_LEFT;
        if (ordinal != 0) {
            Object payload = event.payload;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    boolean managed = (Boolean) payload;
                    // Stored inverted as text, so a switch value of true writes the string false.
                    services.preferences.putString("app_update_available_do_not_show_more", String.valueOf(!managed));
                }
            } else {
                PromptAction locator = (PromptAction) payload;
                trackEvent(true, "buttonClicked", locator);
                CompositeDisposable disposables = this.disposables;
                switch (locator.ordinal()) {
                    case 0:
                        if (!logoutInProgress) {
                            // Switching profile is chosen for ProfileAccessDenied on a MIGRATED
                            // session or for RedirectToAnotherApp. Because && binds tighter than
                            // ||, RedirectToAnotherApp switches whatever the migration status;
                            // every other state logs out.
                            MigrationStatus migration = services.session.migrationStatus;
                            AuthState current = this.state;
                            Completable action;
                            AuthState next;
                            if (current == AuthState.ProfileAccessDenied && migration == MigrationStatus.MIGRATED
                                    || current == AuthState.RedirectToAnotherApp) {
                                action = actions.switchProfile();
                                next = AuthState.SwitchProfile;
                            } else {
                                action = actions.logoutAccount();
                                next = AuthState.LogoutAccount;
                            }
                            // If the navigator returns a null Completable, nothing is shown or
                            // started and the flag stays false.
                            if (action != null) {
                                // The dialog moves to the chosen state, and the flag is set before
                                // subscribing, so another tap during the operation is ignored.
                                showState(next);
                                logoutInProgress = true;

                                DispatchAction logoutAction = new DispatchAction(this, 6);
                                // DispatchAction runs however the operation ends. Errors that the
                                // RxHandlers predicate accepts become completion, and only the
                                // rest reach UpdateDialogConsumer; the subscription is kept in
                                // disposables.
                                disposables.add(
                                        new CompletableDoFinally(action, logoutAction)
                                                .onErrorComplete(new RxHandlers(1))
                                                .doOnError(new UpdateDialogConsumer(this, 0))
                                                .subscribe()
                                );
                            }
                        }
                        break;
                    case 1:
                    case 3:
                        swipeDirection = back;
                        actions.openLogin();
                        break;
                    case 2:
                        swipeDirection = back;
                        actions.openAppUpdate();
                        break;
                    case 4:
                    // When state 14 has set downloadRequested, a Completable is deferred from
                    // supplier 0. Otherwise a Single is deferred from supplier 1, and its value
                    // goes to UpdateDialogConsumer 1. Deferral means each supplier runs only at
                    // the subscribe here.
                    case 9: {
                        if (downloadRequested) {
                            UpdateDialogSupplier supplier = new UpdateDialogSupplier(this, 0);
                            disposables.add(new CompletableDefer(supplier).subscribe());
                            break;
                        }
                        UpdateDialogSupplier supplier = new UpdateDialogSupplier(this, 1);
                        disposables.add(new SingleDefer<>(supplier).subscribe(new UpdateDialogConsumer(this, 1)));
                        break;
                    }
                    case 5:
                        swipeDirection = back;
                        actions.openRelogin();
                        break;
                    case 6: {
                        CommunicationClient connection = services.listenerHub;
                        // A reconnect is dialled with zero delay only when the hub has started and
                        // the manager holds no connections; otherwise the click does nothing.
                        if (connection.started) {
                            ConnectionManager client = connection.manager;
                            if (client.connections.isEmpty()) {
                                client.scheduleDial(0L);
                            }
                        }
                        break;
                    }
                    case 7:
                        swipeDirection = back;
                        actions.skip();
                        break;
                    case 8:
                        // Only reported to the debug log, with no navigation or state change.
                        DebugLog.report("unhandled button 'OK' click");
                        break;
                    default:
                        break;
                }
            }
        } else if (skipEnabled) {
            // Reached for event ordinal 0 only when the shown buttons include SKIP; otherwise that
            // event is ignored.
            swipeDirection = back;
            actions.skip();
        }
    }

    @Override
    public final BaseController createState(Route initialState) {
        return createController(new SwitchSupplier(this, initialState, 11));
    }

    @Override
    public final TransitionType getSwipeDirection() {
        return swipeDirection;
    }

    public final void showState(AuthState state) {
        String userMessage = null;
        List<PromptAction> actionButtons = null;
        // Connected returns before this.state is assigned, so the previous state is kept and no
        // texts or buttons are sent. It only drops the connection listener, clears dismissedAt and
        // passes null to timer.update.
        if (state == AuthState.Connected) {
            services.listenerHub.listeners.remove(stateListener);
            dismissedAt = null;
            timer.update(null);
            return;
        }
        this.state = state;
        // A null state is stored, and then nothing is sent to the view; skipEnabled and
        // downloadRequested keep their previous values.
        if (state == null) return;

        Texts value = textsProvider.get();
        downloadRequested = false;
        String devMessage;
        boolean showSwitch;
        boolean showPleaseWait;
        // Each case fills the four dialog outputs. showPleaseWait is true only for ordinals 1, 15,
        // 16, 19 and 21, which all send a null button list, and showSwitch can be true only for
        // ordinal 6.
        switch (this.state.ordinal()) {
            case 1:
                userMessage = value.progressMessage();
                devMessage = null;
                showSwitch = false;
                showPleaseWait = true;
                break;
            case 2:
                // Unless the migration status ordinal is 5, the retryable error with both buttons
                // is shown. At ordinal 5 the title stays null, only the first button is offered,
                // and a SHOW_PROD_IMAGE event is sent first.
                if (services.session.migrationStatus.ordinal() != 5) {
                    userMessage = value.errorTitle();
                    devMessage = value.retryableErrorMessage();
                    actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, PromptAction.TRY_AGAIN);
                    showSwitch = false;
                    showPleaseWait = false;
                    break;
                }
                devMessage = value.migratedErrorMessage();
                actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE);
                sendEvent(DialogEvent.SHOW_PROD_IMAGE);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 3:
                userMessage = value.errorTitle();
                devMessage = value.accessDeniedMessage();
                actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 4:
                userMessage = value.updateRequiredTitle();
                devMessage = value.updateRequiredMessage();
                actionButtons = Arrays.asList(PromptAction.APP_UPDATE);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 5:
                userMessage = value.failureTitle();
                devMessage = value.failureMessage();
                actionButtons = Arrays.asList(PromptAction.TRY_AGAIN);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 6:
                userMessage = value.updateAvailableTitle();
                devMessage = value.updateAvailableMessage();
                actionButtons = Arrays.asList(PromptAction.SKIP, PromptAction.APP_UPDATE);
                // The switch appears unless the preference read at construction said not to show
                // it again; SKIP in this list is what makes skipEnabled true.
                showSwitch = !doNotShowAgain;
                showPleaseWait = false;
                break;
            case 9:
                userMessage = value.errorTitle();
                devMessage = value.blockedMessage();
                actionButtons = Collections.emptyList();
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 10:
                userMessage = value.errorTitle();
                devMessage = value.unavailableMessage();
                actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, PromptAction.TRY_AGAIN);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 11:
                userMessage = value.loginTitle();
                devMessage = value.loginMessage();
                actionButtons = Arrays.asList(PromptAction.LOGIN);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 12:
                userMessage = value.profileTitle();
                devMessage = value.profileMessage();
                actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 13:
                userMessage = value.errorTitle();
                devMessage = value.loginRequiredMessage();
                actionButtons = Arrays.asList(PromptAction.LOGIN);
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 14:
                userMessage = value.otherAppTitle();
                devMessage = value.otherAppMessage();
                actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, PromptAction.DOWNLOAD);
                downloadRequested = true;
                showSwitch = false;
                showPleaseWait = false;
                break;
            case 15:
            case 16:
                userMessage = value.waitingMessage();
                devMessage = null;
                showSwitch = false;
                showPleaseWait = true;
                break;
            case 17: {
                userMessage = value.sessionErrorTitle();
                devMessage = value.sessionErrorMessage();
                String trace = this.state.message;
                // A non-null message on the state is added to the detail text through
                // Strings.concat, after a blank line and a Trace label; ordinal 18 follows the
                // same rule.
                if (trace != null) {
                    devMessage = Strings.concat(devMessage, "\r\n\r\nTrace: ", trace);
                }
                actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, PromptAction.RELOGIN);
                showSwitch = false;
                showPleaseWait = false;
                break;
            }
            case 18: {
                userMessage = value.configErrorTitle();
                devMessage = value.configErrorMessage();
                String trace = this.state.message;
                if (trace != null) {
                    devMessage = Strings.concat(devMessage, "\r\n\r\nTrace: ", trace);
                }
                actionButtons = Arrays.asList(PromptAction.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, PromptAction.RELOGIN);
                showSwitch = false;
                showPleaseWait = false;
                break;
            }
            case 19:
            case 21:
                userMessage = value.loadingMessage();
                devMessage = null;
                showSwitch = false;
                showPleaseWait = true;
                break;
            case 20:
                userMessage = value.disconnectedTitle();
                actionButtons = Arrays.asList(PromptAction.RECONNECT_NOW);
                services.addConnectionListener(stateListener);
                devMessage = null;
                showSwitch = false;
                showPleaseWait = false;
                break;
            // Ordinals without a case, including 0, 7 and 8, send null texts, no progress, a null
            // button list and no switch.
            default:
                userMessage = null;
                devMessage = null;
                showSwitch = false;
                showPleaseWait = false;
                break;
        }

        // Derived after the switch so that it matches the buttons just sent. For example, ordinal
        // 6 gives SKIP and APP_UPDATE, so it is true, while ordinal 9's empty list gives false.
        skipEnabled = actionButtons != null && actionButtons.contains(PromptAction.SKIP);
        updateSwitchHidden = !showSwitch;
        DialogTexts token = new DialogTexts(1, userMessage, devMessage);
        sendPayload(DialogEvent.SET_TEXTS, token);
        sendPayload(DialogEvent.SHOW_PROGRESS, (Object) showPleaseWait);
        sendPayload(DialogEvent.SHOW_OPERATIONS, actionButtons);
        sendPayload(DialogEvent.SHOW_UPDATE_AVAILABLE_SWITCH, showSwitch);
    }
}
