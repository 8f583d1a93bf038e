package app.booking;

/** Work that can be called off: once cancelled, finish() ends it without a result. */
public abstract class CancellableTask {
    public volatile boolean cancelled;

    /** Ends the work; sees cancelled to tell whether it was called off. */
    public abstract void finish();
}
