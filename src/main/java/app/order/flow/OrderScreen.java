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

    /**
     * The server calls the order flow's screens make, with the server's settings for them (read
     * while a screen is built, so it is set once where the app's graph is built).
     */
    public static api.ApiService orderApi;

    /** The server calls this screen makes: the order flow's API. */
    public api.ApiService getApi() {
        return orderApi;
    }

    public OrderScreen(ScreenContext resources) {
        super(resources);
        this.resources = resources;
        // BasePresenter takes its dependencies itself, once its session streams are set.
        if (host != null && host.appComponent != null && !(this instanceof screens.BasePresenter)) {
            initDependencies(host.appComponent);
        }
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

    /** Takes the screen's dependencies from the component it is shown in; runs in the constructor, before the screen's own body. */
    public void initDependencies(AppComponent component) {
    }

    /** The same as emit, under the name the wallet screens send their commands by. */
    public void sendCommand(Enum command, Object value) {
        emit(command, value);
    }

    /** Sends a command of the order detail screen, which carries its key and value in one object. */
    public void postCommand(commands.OrderDetailCommand command) {
        emit(command.type, command.value);
    }

    /** Posts one part of the screen's view state (a key such as app.viewstate.ViewStateKey) with its value. */
    public void postState(Enum key, Object value) {
        emit(key, value);
    }

    /** Sends a command that carries no value. */
    public void sendEmptyCommand(Enum command) {
        emit(command, null);
    }

    /** Leaves the screen, as the back action does. */
    public void dismiss() {
        close();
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

    /** The way the screen slides in; null for the default. */
    public layout.Direction direction;

    /** Shows a command with its value, as show(command, value) does. */
    public void showWith(Enum command, Object value) {
        show(command, value);
    }

    /** Publishes one of the screen's options to its view, as show(option, value) does. */
    public void update(Enum option, Object value) {
        show(option, value);
    }

    /** Handles what the user did, for screens whose views send intents; screens override it. */
    public void handleIntent(ui.ScreenIntent intent) {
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

    /** Runs when the screen's view is attached: the view is shown the screen's state. */
    public void onAttach() {
        attached = true;
        refreshState();
    }

    /** Sends the screen's state to its view again; screens that keep view state override it. */
    public void refreshState() {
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
        if (event instanceof app.ui.ScreenEvent) {
            handleAction((app.ui.ScreenEvent) event);
        }
    }

    /** Handles a view event of the screens whose events are app.ui.ScreenEvent; screens override it. */
    public void handleAction(app.ui.ScreenEvent event) {
    }

    /** How the screen enters: getTransitionStyle, which screens may override under either name. */
    public TransitionType getTransition() {
        return getTransitionStyle();
    }

    /** The transition set on the screen, or the platform's default. */
    public TransitionType getTransitionStyle() {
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

    /** Turns a view event's type and payload into the event the screen handles; set by the screens whose views send theirs that way. */
    public java.util.function.BiFunction functionFactory;
    /** The same job as functionFactory, for the screens that set theirs under this name. */
    public java.util.function.BiFunction itemFactory;

    /** The application component the screen runs in (host), under the name the waypoint screens read it by. */
    public app.core.ApplicationComponent component = host;

    /** The view binding the screen presents through; set by the screens that keep theirs here. */
    public Object view;

    /** The signed-in session's component of the application the screen runs in. */
    public AppComponent appComponent() {
        return host.appComponent;
    }

    /** Builds the screen's view state; set by the screens that have one. */
    public app.state.StateFactory stateFactory;

    /** Handles a view event of the screens whose events are app.core.UiEvent; screens override it. */
    public void onEvent(app.core.UiEvent event) {
    }

    /** Every app.core.UiEvent the view sends through deliver, for screens that read their events as a stream. */
    public final PublishSubject<app.core.UiEvent> events = PublishSubject.create();

    /** This screen, under the name the screens read their event stream by (controller.events). */
    public final OrderScreen<T> controller = this;

    /** Takes an event from the view: it goes to the event stream, then to onEvent. */
    public void deliver(app.core.UiEvent event) {
        events.onNext(event);
        onEvent(event);
    }

    /** Runs when the device's time zone (or another system setting) changes; screens override it. */
    public void onTimeZoneEvent(app.system.DiagnosticEvent event) {
    }

    /** The main-thread queue the screen's own timed tasks run on; see ScreenTaskQueue. */
    public final ScreenTaskQueue screen = new ScreenTaskQueue();
    /** The same queue, under the name some screens post their start-up tasks by. */
    public final ScreenTaskQueue taskQueue = screen;

    /** The id of the trip the screen is about; null for screens of no one trip. */
    public Object tripId;

    /** Notes which trip the screen is about. */
    public void updateTrip(Object tripId) {
        this.tripId = tripId;
    }

    /**
     * Ends the screen with itself as the result: the opener reads what it chose from it (navigationAction,
     * null when the screen chose none, or the field its OptionalMapper kind reads).
     */
    public void refresh() {
        finish((T) this);
    }

    /** What an order screen was opened with: payload is the value it is about (null for none). */
    public static final class Model {
        public Object payload;
    }
}
