package app.suspend;

/** A call session that returns one result through a dispatcher; subclasses implement execute as a suspend call. */
public abstract class ResultSession extends BaseCallSession {
    protected ResultSession(boolean cacheEnabled, boolean retryEnabled) {
        super(cacheEnabled, retryEnabled);
    }
}
