package app.order.flow;

import app.context.ScreenContext;
import app.di.AppComponent;
import app.logging.EventTracker;
import app.route.RouteEvent;
import app.signup.RequestScreen;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import transition.TransitionType;

/**
 * Base of the order flow's screens: built in a screen context (resources), it ends by setting
 * navigationAction and calling applyNavigation, and the flow reads navigationAction to know where
 * to go next.
 */
public abstract class OrderScreen<T> extends RequestScreen<T> {
    public final ScreenContext resources;
    /** Where the flow goes when this screen ends; null until the screen decides. */
    public NavigationAction navigationAction;
    private final Model model = new Model();

    /** Where the screen reports errors: the screen's logger, under the name the order screens use. */
    public final EventTracker tracker = logger;
    /** The same tracker, under the name the wallet screens use. */
    public final EventTracker eventTracker = logger;

    /** The screen's subscriptions, disposed when it ends. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public OrderScreen(ScreenContext resources) {
        super(resources);
        this.resources = resources;
    }

    /** Starts the screen once and then runs onStart. */
    @Override
    public void start() {
        boolean wasStarted = started;
        super.start();
        if (!wasStarted && started) {
            onStart();
        }
    }

    /** Ends the screen, runs onStop and disposes its subscriptions. */
    @Override
    public void finish(T result) {
        if (finished) {
            return;
        }
        super.finish(result);
        onStop();
        disposables.dispose();
    }

    /** Takes the screen's dependencies from the component it is shown in; before onStart. */
    public void initDependencies(AppComponent component) {
    }

    /** The same as emit, under the name the wallet screens send their commands by. */
    public void sendCommand(Enum command, Object value) {
        emit(command, value);
    }

    /** Sends a command that carries no value. */
    public void sendEmptyCommand(Enum command) {
        emit(command, null);
    }

    /** Ends the screen without a result, as close does. */
    public void closeScreen() {
        close();
    }

    /** One-off effects for the view (a notice, a form to prefill): delivered as they come, not kept like commands. */
    public final PublishSubject<Object> effects = PublishSubject.create();

    /** Sends a one-off effect to the view. */
    public void sendEffect(Object effect) {
        effects.onNext(effect);
    }

    /** Sends an event's type and payload to the view as a command. */
    public void publish(RouteEvent event) {
        emit(event.type, event.payload);
    }

    /** Runs when the screen starts. */
    public void onStart() {
    }

    /** Runs when the screen ends. */
    public void onStop() {
    }

    /** Whether the screen's view is attached now; screens that override onAttach and onDetach call super to keep it. */
    public boolean attached;

    /** Runs when the screen's view is attached. */
    public void onAttach() {
        attached = true;
    }

    /** Runs when the screen's view is detached. */
    public void onDetach() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Runs when the screen's view comes to the front. */
    public void onResume() {
    }

    /** Runs when the screen's view leaves the front. */
    public void onPause() {
    }

    /** Handles an event from the screen's view; screens override this or one of the handlers it calls. */
    public void onEvent(RouteEvent event) {
        handleEvent(event);
    }

    /** Handles an event from the screen's view (called by onEvent unless a screen overrides it). */
    public void handleEvent(RouteEvent event) {
        handleAction(event);
    }

    /** Handles an event from the screen's view (called by handleEvent unless a screen overrides it). */
    public void handleAction(RouteEvent event) {
    }

    /** How the screen enters: the transition set on it, or the platform's default. */
    public TransitionType getTransition() {
        return transition != null ? transition : TransitionType.DEFAULT_SYSTEM;
    }

    /** The transition of the screen when its own rules pick none. */
    public TransitionType defaultTransition = TransitionType.DEFAULT_SYSTEM;

    /** Ends the screen's task: finished is true when the task was done, false when it was given up. */
    public void close(boolean finished) {
        onFinished(finished);
    }

    /** What follows the end of the screen's task; by default the screen closes. */
    public void onFinished(boolean finished) {
        close();
    }

    /** What the screen was opened with. */
    public Model getModel() {
        return model;
    }

    /** Ends the screen for the navigation it chose; does nothing while none is chosen. */
    public void applyNavigation() {
        if (navigationAction != null) {
            destroy();
        }
    }

    /** The same subscriptions as disposables, under the name some screens add theirs by. */
    public final CompositeDisposable compositeDisposable = disposables;

    /** The same subscriptions as disposables, under another name some screens use. */
    public final CompositeDisposable subscriptions = disposables;

    /** Builds the screen's view state; set by the screens that have one. */
    public app.state.StateFactory stateFactory;

    /** Handles a view event of the screens whose events are app.core.UiEvent; screens override it. */
    public void onEvent(app.core.UiEvent event) {
    }

    /** Runs when the device's time zone (or another system setting) changes; screens override it. */
    public void onTimeZoneEvent(app.system.DiagnosticEvent event) {
    }

    /** Ends the screen; the flow then reads navigationAction (null when the screen chose none). */
    public void refresh() {
        destroy();
    }

    /** What an order screen was opened with: payload is the value it is about (null for none). */
    public static final class Model {
        public Object payload;
    }
}
