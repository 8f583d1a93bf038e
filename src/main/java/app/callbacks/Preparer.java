package app.callbacks;

/** Told when a source is about to emit, with the emitter. */
public interface Preparer {
    void onPrepare(Object emitter);
}
