package offers;

import io.reactivex.rxjava3.core.Observable;

/** The streams an offer list is made from: pending offers, offer events and order settings. */
public final class OfferStreams {
    public final StateStream pendingState;
    public final Observable<Object> events;
    public final StateStream settings;

    public OfferStreams(StateStream pendingState, Observable<Object> events, StateStream settings) {
        this.pendingState = pendingState;
        this.events = events;
        this.settings = settings;
    }

    /** A state and the stream of its values. */
    public static final class StateStream {
        public final Observable<Object> stream;

        public StateStream(Observable<Object> stream) {
            this.stream = stream;
        }
    }
}
