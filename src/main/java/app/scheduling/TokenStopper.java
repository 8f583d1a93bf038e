package app.scheduling;

/** Stops a run through processor (a Validator). */
public final class TokenStopper {
    public final Object processor;

    public TokenStopper(Object processor) {
        this.processor = processor;
    }
}
