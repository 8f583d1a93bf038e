package app.suspend;

/** A call session that streams its results; subclasses implement execute as a suspend call. */
public abstract class FlowSession extends BaseCallSession {
    protected FlowSession(boolean cacheEnabled, boolean retryEnabled) {
        super(cacheEnabled, retryEnabled);
    }
}
