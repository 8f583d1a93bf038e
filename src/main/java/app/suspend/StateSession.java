package app.suspend;

/** A call session that reports a state; subclasses implement execute as a suspend call. */
public abstract class StateSession extends BaseCallSession {
    protected StateSession(boolean cacheEnabled, boolean retryEnabled) {
        super(cacheEnabled, retryEnabled);
    }
}
