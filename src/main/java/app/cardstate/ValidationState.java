package app.cardstate;

/** How checking the card ended: succeeded, or failed with an error (which may be null). */
public final class ValidationState {
    public final boolean succeeded;
    public final String error;

    public ValidationState(boolean succeeded, String error) {
        this.succeeded = succeeded;
        this.error = error;
    }
}
