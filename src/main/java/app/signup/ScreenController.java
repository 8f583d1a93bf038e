package app.signup;

import app.logging.EventTracker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.MaybeSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import transition.TransitionType;

/**
 * Base of the app's screens. A screen has an id, the context it was built in, the transition it
 * enters with, and a result: resultSubject gets the value the screen finishes with, or completes
 * empty when it is destroyed without one. startCallback and finishCallback run when it starts and
 * when it ends.
 */
public abstract class ScreenController<T> {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public final Object context;
    public final EventTracker logger = EventTracker.forClass(getClass());
    public final int screenId = NEXT_ID.incrementAndGet();
    public final MaybeSubject<T> resultSubject = MaybeSubject.create();
    public TransitionType transition;
    /** What the screen reports to when it ends; its type depends on the screen. */
    public Object callback;
    public boolean finished;
    public boolean started;
    public Runnable startCallback;
    public Runnable finishCallback;
    /** The screen's options by key (an enum constant of the screen's option set), read when it is shown. */
    public final Map<Object, Object> options = new LinkedHashMap<>();
    /** The view state, for screens that show a loading indicator; null for others. */
    public ScreenState state;
    /** The presenter of the screen's view, for screens that have one; null for others. */
    public ScreenViewPresenter presenter;

    /** The last value sent to the view for each view command (an enum constant of the screen's command set). */
    public final Map<Enum, Object> viewCommands = new LinkedHashMap<>();
    /** Every view command as it is sent: a pair of command and value, for the view to apply. */
    public final PublishSubject<Object[]> commandStream = PublishSubject.create();

    /** The application component the screen runs in. */
    public app.core.ApplicationComponent host = app.startup.App.instance;
    /** Opens this screen's child screens (the application's controller cache). */
    public app.presentation3.ControllerCache requests = host != null ? host.controllerCache : null;
    /** The screen's subscriptions, disposed when it ends. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ScreenController(Object context) {
        this.context = context;
    }

    public Integer getScreenId() {
        return screenId;
    }

    /** The application component the screen runs in. */
    public app.core.ApplicationComponent getHost() {
        return host;
    }

    /** Subscribes the screen's streams into disposables; runs once, when the screen starts. */
    public void subscribeStreams() {
    }

    /** Sets one option of the screen; a null value removes it. */
    public void setOption(Object key, Object value) {
        if (value == null) {
            options.remove(key);
        } else {
            options.put(key, value);
        }
    }

    /** Turns on an option that has no value (a flag). */
    public void addFlag(Object key) {
        options.put(key, Boolean.TRUE);
    }

    /** Marks the screen started once; runs startCallback. */
    public void start() {
        if (!started && !finished) {
            started = true;
            subscribeStreams();
            if (startCallback != null) {
                startCallback.run();
            }
        }
    }

    /** Ends the screen with a result; later calls are ignored. */
    public void finish(T result) {
        if (finished) {
            return;
        }
        finished = true;
        disposables.dispose();
        if (result != null) {
            resultSubject.onSuccess(result);
        } else {
            resultSubject.onComplete();
        }
        if (finishCallback != null) {
            finishCallback.run();
        }
    }

    /** Ends the screen without a result. */
    public void destroy() {
        finish(null);
    }

    /** Renders a call for trace logs, such as {@code Owner.method(1, FADE)}. */
    public static String formatCall(String owner, String method, Object... args) {
        StringBuilder text = new StringBuilder(owner).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(args[i]);
        }
        return text.append(')').toString();
    }

    /** Sends a command with its value to the view: kept as the command's latest value and pushed on commandStream. */
    public void emit(Enum command, Object value) {
        synchronized (viewCommands) {
            viewCommands.put(command, value);
            commandStream.onNext(new Object[]{command, value});
        }
    }

    /**
     * The latest value of each view command sent so far, then every command as it is sent: a command sent on another
     * thread while the view subscribes is neither lost nor shown before the older ones.
     */
    public io.reactivex.rxjava3.core.Observable<Object[]> commands() {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> {
            synchronized (viewCommands) {
                viewCommands.forEach((command, value) -> emitter.onNext(new Object[]{command, value}));
                emitter.setDisposable(commandStream.subscribe(emitter::onNext));
            }
        });
    }

    /** The same as emit, under the name some screens send their commands by. */
    public void postCommand(Enum command, Object value) {
        emit(command, value);
    }

    /** The same as emit, under the name some screens send their commands by. */
    public void show(Enum command, Object value) {
        emit(command, value);
    }

    /** The same as emit, under the name some screens send their actions by. */
    public void sendAction(Enum action, Object value) {
        emit(action, value);
    }

    /** Sends an action that carries no value. */
    public void notifyAction(Enum action) {
        emit(action, null);
    }

    /** Sends a command that carries no value. */
    public void show(Enum command) {
        emit(command, null);
    }

    /** The same as emit, under the name some screens set their view state by. */
    public void setViewState(Enum state, Object value) {
        emit(state, value);
    }

    /** The same as emit, under the name some screens send their commands by. */
    public void postValue(Enum command, Object value) {
        emit(command, value);
    }

    /** Sends a command that carries no value, under the name some screens send events by. */
    public void postEvent(Enum command) {
        emit(command, null);
    }

    /** The same as emit, under the name some screens send their events by. */
    public void postEvent(Enum command, Object value) {
        emit(command, value);
    }

    /** The same as emit, under the name some screens send their events by. */
    public void sendEvent(Enum event, Object value) {
        emit(event, value);
    }

    /** Sends an event that carries no value. */
    public void sendEvent(Enum event) {
        emit(event, null);
    }

    /** Ends the screen without a result. */
    public void finish() {
        finish(null);
    }

    /** Ends the screen without a result. */
    public void close() {
        finish(null);
    }

    /** The title the screen's view is headed by; null for none. */
    public String screenTitle;

    /** Sets the title the screen's view is headed by. */
    public void setTitle(String title) {
        this.screenTitle = title;
    }

    /** The screen for logs: class, id and whether it has finished. */
    /**
     * Handles an event sent from the screen's view; screens that take view events override it, the
     * others only note it.
     */
    public void handleRouteEvent(app.route.RouteEvent event) {
        logger.info("View event not handled by %s: %s", describe(), event);
    }

    /** The layout the screen's view is shown with, for screens that build a component; null for others. */
    public view.LayoutSpec layoutSpec;
    /** The screen's component (its view model and the events its view sends), once attachComponent built it; null before and for screens without one. */
    public di.ScreenModule screenComponent;

    /** Builds the screen's component in the given context; screens whose view is a component override it, the others have none (null). */
    public di.ScreenModule createComponent(component.ComponentContext context) {
        return null;
    }

    /** Handles an event the screen's component view sent; screens with a component override it. */
    public void handleMenuEvent(app.ui.ScreenEvent event) {
    }

    /**
     * Builds the screen's component (createComponent) and passes each event its view sends on to
     * handleMenuEvent until the screen ends. Returns the component, or null for a screen without one.
     */
    public di.ScreenModule attachComponent(component.ComponentContext context) {
        di.ScreenModule module = createComponent(context);
        if (module != null) {
            this.screenComponent = module;
            disposables.add(module.events.subscribe(event -> handleMenuEvent((app.ui.ScreenEvent) event)));
        }
        return module;
    }

    public String describe() {
        return getClass().getSimpleName() + "#" + screenId + (finished ? " (finished)" : "");
    }
}
