/*
 * Lets the user choose a time for a booking in advance, skip it, or exit. selectedTime is the
 * working value: onStart seeds it from timeProvider, picker events set it, and updateTimeBounds
 * and time zone changes move it, each move posting SET_TIME and rechecking bookEnabled. A
 * confirmed or skipped choice goes to listener, with 0 meaning skip, and preorderPicked then
 * switches the transition. initDependencies must run before onStart, because it creates the
 * bookingSource whose time source onStart subscribes to.
 */
package app.payment;

import analytics.Analytics;
import app.presentation.ScreenBinding;
import app.topup.CallbackConsumer;
import screens.AppConfig;
import app.routing.Route;
import app.core.UiEvent;
import app.data.BookingSource;
import app.di.AppComponent;
import app.holder.ScreenHolder;
import app.preorder.EventListener2;
import app.payment.events.PreorderEvent;
import app.payment.events.PreorderEventType;
import app.payment.ui.TimeBounds;
import app.payment.ui.TimeCommand;
import app.preorder.PreorderState;
import app.order.flow.OrderScreen;
import app.order.flow.NavigationAction;
import app.context.ScreenContext;
import app.source.TimeSource;
import app.state.StateFactory;
import app.system.DiagnosticEvent;
import app.tasks.ScreenTimer;
import app.text.ScreenTexts;
import app.time.LocalTimeProvider;
import app.time.TimeCalculator;
import app.time.TimeProvider;
import app.tracking.Tracking;
import transition.TransitionType;
import app.util.helpers.Utils;
import app.zone.TimeShift;
import app.zone.TimeZones;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;

/**
 * Screen for picking a preorder time. selectedTime is brought inside the bounds from timeBounds
 * whenever they are posted, and bookEnabled tracks whether selectedTime is allowed.
 */
public final class PreorderPresenter extends OrderScreen {
    public BookingSource bookingSource;
    /**
     * Mirrors what the view was last told through ENABLE_BOOK; updateBookEnabled posts only when
     * this value changes.
     */
    public boolean bookEnabled;
    public final Consumer listener;
    public Long preorderTime;
    public long selectedTime;
    public final TimeProvider timeProvider;
    public final TimeCalculator timeBounds;
    public final ScreenTimer refreshTask;
    /**
     * Holds TimeZones.currentOffset() from construction or from the last TIMEZONE event;
     * updateLocalTimeHint compares it with the provider's local time.
     */
    public long lastUpdate;
    /**
     * True after a confirm or skip and false after exit; getTransition reads it.
     */
    public boolean preorderPicked;

    public PreorderPresenter(ScreenContext baseScreen, TimeProvider timeProvider, Consumer consumer) {
        super(baseScreen);
        this.timeProvider = timeProvider;
        this.listener = consumer;
        this.timeBounds = new TimeCalculator(timeProvider);
        this.lastUpdate = TimeZones.currentOffset();
        this.refreshTask = new ScreenTimer(this, 20);
        this.stateFactory = new StateFactory(23);
    }

    @Override
    public final void onTimeZoneEvent(DiagnosticEvent diagnosticEvent) {
        // Any other diagnostic event is ignored.
        if (diagnosticEvent == DiagnosticEvent.TIMEZONE) {
            this.lastUpdate = TimeZones.currentOffset();
            // The selection is shifted for the new offset and posted only if it moved; bounds and
            // hint are then redone, which may clamp it again.
            long adjust = TimeShift.adjust(this.selectedTime, this.lastUpdate);
            if (this.selectedTime != adjust) {
                this.selectedTime = adjust;
                postCommand(TimeCommand.SET_TIME, Long.valueOf(adjust));
                updateBookEnabled();
            }
            updateTimeBounds();
            updateLocalTimeHint();
        }
    }

    public final void updateLocalTimeHint() {
        TimeProvider timeProvider = this.timeProvider;
        // The hint is posted only for a LocalTimeProvider whose local time is known and differs
        // from lastUpdate.
        if (timeProvider instanceof LocalTimeProvider) {
            Long localTimeOrNull = timeProvider.getLocalTimeOrNull();
            if (localTimeOrNull != null && this.lastUpdate != localTimeOrNull.longValue()) {
                postCommand(TimeCommand.SET_LOCAL_TIME_HINT, this.timeProvider.getLocalTimeHint());
            }
        }
    }

    public final void updateBookEnabled() {
        // The XOR flips the flag, so the command goes out only when isAllowed's answer differs
        // from the stored value.
        if (this.bookEnabled != this.timeBounds.isAllowed(this.selectedTime)) {
            this.bookEnabled ^= true;
            postCommand(TimeCommand.ENABLE_BOOK, Boolean.valueOf(this.bookEnabled));
        }
    }

    public final void updateTimeBounds() {
        TimeCalculator timeCalculator = this.timeBounds;
        long minTime = timeCalculator.minTime();
        // The upper bound is the reference time plus maxOffset, rounded to the step; both bounds
        // are posted before any clamping.
        long maxTime = TimeCalculator.roundToStep(timeCalculator.timeProvider.referenceTime() + TimeCalculator.maxOffset);
        postCommand(TimeCommand.SET_TIME_BOUNDS, new TimeBounds(minTime, maxTime));
        long roundedSelected = TimeCalculator.roundToStep(this.selectedTime);
        // Worked case, with values already on a step: min 1000 and max 2000. A selection of 800
        // becomes 1000, 2500 becomes 2000, and 1500 returns without a command. A selection already
        // equal to the bound it would move to also returns early.
        if (roundedSelected < minTime) {
            if (this.selectedTime != minTime) {
                this.selectedTime = minTime;
            } else {
                return;
            }
        } else if (TimeCalculator.roundToStep(this.selectedTime) <= maxTime || this.selectedTime == maxTime) {
            return;
        } else {
            this.selectedTime = maxTime;
        }
        // Reached only when the selection changed, so the view gets the new time and booking is
        // rechecked.
        postCommand(TimeCommand.SET_TIME, Long.valueOf(this.selectedTime));
        updateBookEnabled();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenTimer screenTimer = this.refreshTask;
        ((PreorderPresenter) screenTimer.owner).screen.getView().removeCallbacks(screenTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The view first gets the current flag, false on a first start, because updateBookEnabled
        // below only posts changes.
        postCommand(TimeCommand.ENABLE_BOOK, Boolean.valueOf(this.bookEnabled));
        postCommand(TimeCommand.SET_MINUTES_WHEEL_STEP, Integer.valueOf(5));
        // start five minutes ahead of now
        this.selectedTime = TimeCalculator.roundToStep(this.timeProvider.now() + 300000L);
        // Bounds come before the explicit SET_TIME; if clamping moved the seeded time, SET_TIME
        // goes out twice with the same value.
        updateTimeBounds();
        postCommand(TimeCommand.SET_TIME, Long.valueOf(this.selectedTime));
        updateLocalTimeHint();
        updateBookEnabled();
        // Runs the timer once directly; onStop removes its callbacks.
        this.refreshTask.run();
        // Events from the booking time source are mapped and passed to CallbackConsumer case 20,
        // and the subscription ends with compositeDisposable.
        Disposable[] disposables = {((TimeSource) ((ScreenHolder) this.bookingSource.value).value).getSource().map(new EventListener2(17)).subscribe(new CallbackConsumer(this, 20))};
        this.compositeDisposable.addAll(disposables);
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        Route accountManager = ((AppComponent) appComponent.parent).getAccountManager();
        Utils.requireNonNullReturn(accountManager);
        ScreenBinding screenBinding = new ScreenBinding(accountManager, 8);
        ScreenTexts createModel = screenBinding.createModel();
        PreorderState preorderState = (PreorderState) screenBinding.root;
        preorderState.footer.setText(createModel.preorderFooter());
        preorderState.button.setVisible(false);
        preorderState.title.setText(createModel.preorderTitle());
        preorderState.title.setVisible(false);
        preorderState.skip.setText(screenBinding.translations.current().preorderSkip());
        preorderState.list.setText(createModel.preorderHint());
        this.presenter = screenBinding;
        this.bookingSource = new BookingSource(new ScreenHolder(new TimeSource((AppConfig) appComponent.configProvider.get()), 20), 4);
    }

    @Override
    public final TransitionType getTransition() {
        // After a confirm or skip the screen uses RIGHT_TO_LEFT; otherwise it uses the inherited
        // transition.
        return this.preorderPicked ? TransitionType.RIGHT_TO_LEFT : this.transition;
    }

    @Override
    public final void onEvent(UiEvent uiEvent) {
        UiEvent preorderEvent = (PreorderEvent) uiEvent;
        // Cases follow the event type's ordinal. Ordinals 0 and 2 break out to the shared refresh
        // at the end; 1 refreshes on its own only for an allowed time, and 3 never refreshes.
        switch (((PreorderEventType) preorderEvent.type).ordinal()) {
            case 0:
                this.navigationAction = NavigationAction.EXIT;
                this.preorderPicked = false;
                break;
            case 1:
                if (this.timeBounds.isAllowed(this.selectedTime)) {
                    // Only an allowed time is stored and sent to listener; a confirm with a
                    // disallowed time does nothing, which matches bookEnabled being false.
                    this.preorderTime = this.selectedTime;
                    this.listener.accept(Long.valueOf(this.selectedTime));
                    int trackingLevel = Tracking.level;
                    Analytics.logEvent("Order_PreorderTimeConfirmed");
                    this.preorderPicked = true;
                    refresh();
                }
                return;
            case 2:
                // Zero tells the listener that the preorder was skipped.
                this.preorderTime = 0L;
                this.listener.accept(this.preorderTime);
                this.preorderPicked = true;
                break;
            case 3:
                // An out-of-bounds pick is still held, so selectedTime matches the view and the
                // next clamp picks the nearer bound. Booking is then rechecked.
                this.selectedTime = ((Long) preorderEvent.payload).longValue();
                updateBookEnabled();
                return;
            default:
                return;
        }
        refresh();
    }
}
