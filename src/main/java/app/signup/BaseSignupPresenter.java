package app.signup;

import app.context.ScreenContext;
import app.core.ApplicationComponent;
import app.diagnostics.SystemEvent;
import app.logging.EventTracker;
import app.main.MainComponent;
import app.route.RouteEvent;
import app.routing.Route;
import app.scope.AppScope;
import app.startup.App;
import app.strings.Texts;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.function.Supplier;

import presenter.BaseController;

import screen.ButtonLabel;

import transition.TransitionType;

import view.DialogHandle;

/**
 * Base of the presenters of the sign-up, onboarding, card and wallet screens. A screen is built in
 * a ScreenContext and takes its bindings from the application's component; its subscriptions live
 * until it is released; createView builds its controller for a route and onEvent gets the
 * controller's events. Subclasses override each hook under the one name they use; the names of a
 * hook lead to each other, so overriding any of them is enough.
 */
public abstract class BaseSignupPresenter extends RequestScreen<Object> {
    /** The context the screen was built in. */
    public final ScreenContext screenContext;
    /** The application's component; services and host are the same object. */
    public final ApplicationComponent component;
    public final ApplicationComponent services;
    public final ApplicationComponent host;
    /** The scope the screen's texts come from. */
    public final AppScope appScope;
    /** Everything the screen subscribes to; disposed when the screen is released. */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /** The same container as subscriptions. */
    public final CompositeDisposable disposables = subscriptions;
    /** The same tracker as logger. */
    public final EventTracker eventTracker = logger;
    /** The screen's texts, read from the context's strings when they are needed. */
    public final Supplier<Texts> textsProvider;
    /** Builds the screen's view; set by the subclass in its constructor. */
    public Object viewFactory;
    /** The controller createView built last; null until then. */
    public BaseController controller;
    /** Whether the screen is in front (between onResume and onPause). */
    public boolean resumed;
    /** Whether release ran. */
    public boolean released;

    public BaseSignupPresenter(ScreenContext context) {
        super(context);
        this.screenContext = context;
        ApplicationComponent app = App.instance;
        this.component = app;
        this.services = app;
        this.host = app;
        this.appScope = new AppScope(context);
        this.textsProvider = appScope::getTexts;
    }

    public ApplicationComponent getServices() {
        return component;
    }

    public ApplicationComponent getInjector() {
        return component;
    }

    public ApplicationComponent getAppGraph() {
        return component;
    }

    /** The signed-in part of the app (null before sign-in). */
    public MainComponent component() {
        return component.mainComponent;
    }

    /** Builds the screen's controller for a route. */
    public BaseController createView(Route route) {
        return createRequest(route);
    }

    /** The same hook as createView. */
    public BaseController createRequest(Route route) {
        return createState(route);
    }

    /** The same hook as createView; a screen that overrides none of the three has no controller. */
    public BaseController createState(Route route) {
        throw new IllegalStateException(getClass().getName() + " builds no controller");
    }

    /** Takes the controller from the supplier and keeps it as the screen's controller. */
    public BaseController createController(Supplier supplier) {
        BaseController created = (BaseController) supplier.get();
        this.controller = created;
        return created;
    }

    /** An event from the screen's controller. */
    public void onEvent(RouteEvent event) {
        handleEvent(event);
    }

    /** The same hook as onEvent. */
    public void handleEvent(RouteEvent event) {
        handleAction(event);
    }

    /** The same hook as onEvent. */
    public void handleAction(RouteEvent event) {
        onReady(event);
    }

    /** The same hook as onEvent; a screen that overrides none of them ignores its events. */
    public void onReady(RouteEvent event) {
        logger.debug("Event {} is not handled by {}", event, getClass().getSimpleName());
    }

    /** The screen starts. */
    public void onStart() {
        start();
    }

    /** The screen's view is bound. */
    public void onBind() {
    }

    /** The screen's view is attached. */
    public void onAttach() {
    }

    /** Shows the screen's state again, as when its view was attached. */
    public void refresh() {
        onAttach();
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /** A change on the device (network, location providers); ignored unless a screen overrides it. */
    public void onSystemEvent(SystemEvent event) {
    }

    /** The button picked in one of the screen's dialogs. */
    public void onDialogResult(String dialogId, ButtonLabel button, DialogHandle dialog) {
        logger.info("dialogResult {} {}", dialogId, button);
    }

    /** The transition the screen leaves with. */
    public TransitionType getSwipeDirection() {
        return transition != null ? transition : TransitionType.RIGHT_TO_LEFT;
    }

    /** Ends the screen's subscriptions; runs once, when the screen finishes. */
    public void release() {
        released = true;
        subscriptions.dispose();
    }

    @Override
    public void finish(Object result) {
        boolean wasFinished = finished;
        super.finish(result);
        if (!wasFinished && !released) {
            release();
        }
    }

    /** Logs a user action on the screen: a click, with what was clicked. */
    public void trackEvent(boolean userAction, String event, Object target) {
        logger.info("{} {} {}", getClass().getSimpleName(), event, target);
    }

    /** The same as emit, under the names some screens send their commands by. */
    public void render(Enum command, Object value) {
        emit(command, value);
    }

    public void renderAction(Enum command) {
        emit(command, null);
    }

    public void update(Enum command, Object value) {
        emit(command, value);
    }

    public void trigger(Enum command) {
        emit(command, null);
    }

    public void sendPayload(Enum command, Object value) {
        emit(command, value);
    }
}
