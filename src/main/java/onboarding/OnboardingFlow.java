/*
 * Shows an onboarding sequence one step at a time, each step given a five-second timer. initialize
 * receives a StepEvent carrying the step list, stores it, records its size in the model and shows
 * step 0. showStep refreshes the header, body and footer texts for one step type and restarts the
 * single step timer. advanceStep moves on or emits an EXIT navigation event. The fields stepTypes,
 * stepCount, currentStep and stepTimer carry progress between these calls.
 */
package onboarding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import adapters.ResultAdapter;

import app.util.LoadResult;

import defaults.DefaultValueProvider;

import app.passenger.events.EventDispatcher;

import app.order.flow.NavigationAction;
import navigation.NavigationEvent;

import app.callbacks.BasePresenter;

import app.strings.StringProvider;

import app.ui.ScreenEvent;
import app.routing.Route;
import app.route.RouteEvent;

import state.ContentState;
import state.PassengerScreenController;
import state.ScreenModel;
import state.SlotAdapter;
import state.StateHolder;
import state.ValueState;

import steps.StepEvent;
import steps.StepEventType;
import steps.StepType;
import steps.StepsPayload;

import tasks.ErrorHandler;

import threading.MainHandler;

public final class OnboardingFlow extends BasePresenter {
    public final MainHandler view;
    public List stepTypes;
    public int stepCount;
    /**
     * -1 means no step is shown yet, so the first valid showStep always counts as a change of
     * step.
     */
    public int currentStep = -1;
    public PublishSubject stepEvents;
    public DelayedTask stepTimer;

    public OnboardingFlow(final Route route, final MainHandler view) {
        super(route);
        this.view = view;
        // Relies on model already being an OnboardingModel with firstStep and secondStep set when
        // the super constructor returns; both subscriptions are kept in disposables.
        disposables.addAll(new Disposable[]{((OnboardingModel) model).firstStep.events.subscribe(new StepAdvancer(this, 0)), ((OnboardingModel) model).secondStep.events.subscribe(new StepAdvancer(this, 1))});
    }

    @Override
    public final Observable createStateStream() {
        this.stepEvents = PublishSubject.create();
        ArrayList list = new ArrayList();
        list.add(stepEvents);
        // With one source in the list, the flatMap just relays whatever stepEvents emits.
        return Observable.fromIterable(list).flatMap(Functions.identity(), Integer.MAX_VALUE);
    }

    @Override
    public final ScreenModel createPresenter() {
        OnboardingModel onboardingModel = new OnboardingModel(this);
        DefaultValueProvider headerDefaults = new DefaultValueProvider(14);
        onboardingModel.headerState = new StateHolder(onboardingModel, headerDefaults);
        DefaultValueProvider bodyDefaults = new DefaultValueProvider(15);
        onboardingModel.bodyState = new StateHolder(onboardingModel, bodyDefaults);
        DefaultValueProvider footerDefaults = new DefaultValueProvider(16);
        onboardingModel.footerState = new ContentState(onboardingModel, footerDefaults);
        DefaultValueProvider firstStepDefaults = new DefaultValueProvider(17);
        onboardingModel.firstStep = new PassengerScreenController(onboardingModel, firstStepDefaults);
        DefaultValueProvider secondStepDefaults = new DefaultValueProvider(18);
        onboardingModel.secondStep = new PassengerScreenController(onboardingModel, secondStepDefaults);
        SlotAdapter slotAdapter = new SlotAdapter(28);
        // firstSlot starts at 1 and is overwritten with the step count when the step list arrives.
        onboardingModel.firstSlot = new ValueState(onboardingModel, Integer.valueOf(1), slotAdapter);
        ResultAdapter resultAdapter = new ResultAdapter(1);
        LoadResult loadResult = new LoadResult(0, 0.0F);
        onboardingModel.secondSlot = new ValueState(onboardingModel, loadResult, resultAdapter);
        return onboardingModel;
    }

    @Override
    public final void initialize(final RouteEvent event) {
        // The stream hands back its own EXIT too (a NavigationEvent): only step events are handled here.
        if (!(event instanceof StepEvent)) {
            return;
        }
        ScreenEvent stepEvent = (StepEvent) event;
        int ordinal = ((StepEventType) stepEvent.type).ordinal();
        // Only the first StepEventType constant carries the step list; every other step event type
        // is ignored.
        if (ordinal != 0) {
            return;
        }
        List list = ((StepsPayload) stepEvent.payload).steps;
        this.stepTypes = list;
        this.stepCount = list.size();
        // Resetting to -1 lets showStep(0) treat step 0 as new. With an empty list stepCount is 0,
        // so showStep(0) returns at once and no timer starts.
        this.currentStep = -1;
        ((OnboardingModel) this.model).firstSlot.update(this.stepCount);
        showStep(0);
    }

    public final void advanceStep() {
        int nextStep = this.currentStep + 1;
        // Example: with 3 steps and currentStep 2, nextStep is 3 and fails the check, so EXIT is
        // emitted instead. That needs stepEvents to have been created by createStateStream first.
        if (nextStep < this.stepCount) {
            showStep(nextStep);
            return;
        }
        this.stepEvents.onNext(new NavigationEvent(NavigationAction.EXIT, null));
    }

    /** The passenger screens' texts; the route's text provider serves them too (app.strings.LocalizedStrings). */
    private StringProvider texts() {
        return (StringProvider) services.texts();
    }

    public final void showStep(int index) {
        // Indexes outside 0 to stepCount - 1 are ignored and leave the current step and timer
        // untouched.
        if (index < 0 || index >= this.stepCount) {
            return;
        }
        // Texts change only on a move to a different step whose type has ordinal 1; showing the
        // same step again keeps them.
        if (this.currentStep != index && ((StepType) this.stepTypes.get(index)).ordinal() == 1) {
            OnboardingModel onboardingModel = (OnboardingModel) this.model;
            onboardingModel.headerState.setValue(texts().walletSafetyNote());
            onboardingModel.bodyState.setValue(texts().safeAndEasyTagline());
            onboardingModel.footerState.setText(strings.get("ONBOARDING_WALLET_SAFETY"));
        }
        this.currentStep = index;
        DelayedTask previousTimer = this.stepTimer;
        // The old timer's runnable is removed from its handler and the timer is marked cancelled
        // before a replacement is built.
        if (previousTimer != null) {
            ErrorHandler previousRunnable = (ErrorHandler) previousTimer.runnable;
            ((MainHandler) previousTimer.view).removeCallbacks(previousRunnable);
            previousTimer.cancelled = true;
        }
        EventDispatcher listener = new EventDispatcher(this, 20);
        MainHandler handler = this.view;
        DelayedTask timer = new DelayedTask();
        timer.cancelled = false;
        timer.runnable = new ErrorHandler(timer, 3);
        timer.view = handler;
        timer.callback = listener;
        // The deadline is 5000 ms from now; dispatchTick runs before the timer is stored in
        // stepTimer.
        timer.deadline = System.currentTimeMillis() + 5000L;
        timer.dispatchTick();
        this.stepTimer = timer;
    }
}
