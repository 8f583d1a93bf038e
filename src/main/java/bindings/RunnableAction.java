package bindings;

import io.reactivex.rxjava3.functions.Consumer;

/** Consumer whose job is chosen by kind: 0 runs the runnable for each item (a null runnable does nothing). */
public final class RunnableAction implements Consumer<Object> {
    public final Runnable runnable;
    public final int kind;

    public RunnableAction(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown RunnableAction kind " + kind);
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
