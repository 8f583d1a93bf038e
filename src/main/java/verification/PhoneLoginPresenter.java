package verification;

import app.logging.EventTracker;
import app.util.LoadResult;

import events.VerificationEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The phone login's verification step. Events for the view go out as LoadResult pairs of the event
 * and its value (null when it has none); the step's state is kept for a new observer.
 */
public class PhoneLoginPresenter {
    public final EventTracker logger = EventTracker.forClass(PhoneLoginPresenter.class);
    /** The last code filled in; 0 before any. */
    public int lastCode;
    /** The field codes are filled into. */
    public Object codeTarget;
    public final PublishSubject<LoadResult> events = PublishSubject.create();
    public final BehaviorSubject<State> states = BehaviorSubject.create();

    /** Sends an event with its value to the view. */
    public void sendEvent(VerificationEvent event, Object value) {
        events.onNext(new LoadResult(event, value));
    }

    /** Sends an event that carries no value to the view. */
    public void notifyEvent(VerificationEvent event) {
        events.onNext(new LoadResult(event, null));
    }

    /** The step's state for the answer's payload and its extra data. */
    public State buildState(Object payload, Object extra) {
        return new State(payload, extra);
    }

    /** Makes the state the current one. */
    public void applyState(State state) {
        states.onNext(state);
    }

    /** The state of the step: what the server answered, and its extra data. */
    public static final class State {
        public final Object payload;
        public final Object extra;

        public State(Object payload, Object extra) {
            this.payload = payload;
            this.extra = extra;
        }
    }
}
