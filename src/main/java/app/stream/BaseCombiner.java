package app.stream;

import app.form.FormInput;
import app.inappmessaging.NodeConsumer;
import app.inappmessaging.NodePredicate;
import app.logging.EventTracker;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;

/**
 * A stream node of the order form: each accepted new input value is turned into a stream by
 * {@link #load}, whose latest values go out, without repeats, on valueStream; the input's validity sets go out,
 * without repeats, on validityStream.
 */
public abstract class BaseCombiner implements FormInput {
    /** With this flag an error of one load is logged and ends only that load, not the node. */
    public static final int FLAG_LOG_LOAD_ERRORS = 1;

    public final EventTracker tracker = EventTracker.forClass(getClass());
    public final int flags;
    public final BehaviorSubject<Object> valueStream = BehaviorSubject.create();
    public final BehaviorSubject<Object> validityStream = BehaviorSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The last result sent on valueStream (written by NodeConsumer mode 0). */
    public Object lastValue;
    /** The last validity set passed on (written by NodePredicate mode 0). */
    public Object previousSet;
    /** The bus or callback given to bind; subclasses read it. */
    public Object bus;
    /** Name of the step the node is in, for the log. */
    public String state;
    /** Each step the node enters, as it is recorded (an empty text for none). */
    public final io.reactivex.rxjava3.subjects.PublishSubject<String> stateChanges = io.reactivex.rxjava3.subjects.PublishSubject.create();

    public BaseCombiner(int flags) {
        this.flags = flags;
    }

    /** The stream of results for one input value. */
    public abstract Observable load(Object input);

    /** Whether an input value is loaded at all; every value by default. */
    public boolean isValidOrder(Object input) {
        return true;
    }

    /** Whether a result differs from the last one sent; by equality by default. */
    public boolean hasChanged(Object previous, Object next) {
        return !Objects.equals(previous, next);
    }

    /** Records the node's current step. */
    public void setState(String state) {
        this.state = state;
        tracker.debug("{}: {}", getClass().getSimpleName(), state);
        stateChanges.onNext(state == null ? "" : state);
    }

    /**
     * Starts the node: values feed load (the latest load wins), validity feeds validityStream.
     */
    public void bind(Observable values, Observable validity, Object bus) {
        this.bus = bus;
        Observable accepted = values
                .filter(new NodePredicate(this, 1));
        Observable results = accepted.switchMap(value -> {
            Observable loaded = load(value);
            if ((flags & FLAG_LOG_LOAD_ERRORS) == 0) {
                return loaded;
            }
            return loaded.doOnError(new NodeConsumer(this, 1)).onErrorComplete();
        });
        // A result goes out only when it differs from the last one (hasChanged).
        disposables.add(results.filter(new NodePredicate(this, 2)).doOnNext(new NodeConsumer(this, 0)).subscribe(value -> valueStream.onNext(value), error -> valueStream.onError((Throwable) error)));
        disposables.add(validity.filter(new NodePredicate(this, 0))
                .subscribe(value -> validityStream.onNext(value), error -> validityStream.onError((Throwable) error)));
    }

    @Override
    public Observable valueChanges() {
        return valueStream;
    }

    @Override
    public Observable validityChanges() {
        return validityStream;
    }
}
