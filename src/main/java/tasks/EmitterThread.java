package tasks;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * A thread whose work completes a Completable: emitter is set before the thread starts; it
 * completes when perform returns and fails with what perform throws.
 */
public abstract class EmitterThread extends Thread {
    public volatile CompletableEmitter emitter;

    protected abstract void perform() throws Exception;

    @Override
    public void run() {
        try {
            perform();
            emitter.onComplete();
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
