package app.requests;

/** Whether a request is in flight. */
public final class RequestState {
    public boolean inFlight;
}
