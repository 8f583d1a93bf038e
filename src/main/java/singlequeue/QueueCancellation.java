package singlequeue;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

/** Kind 0: when the subscriber leaves, the task is dropped from the queue or, if running, disposed. */
public final class QueueCancellation implements Cancellable {
    private final int kind;
    private final SingleQueue queue;
    private final QueuedTask task;

    public QueueCancellation(int kind, SingleQueue queue, QueuedTask task) {
        this.kind = kind;
        this.queue = queue;
        this.task = task;
    }

    @Override
    public void cancel() {
        Disposable running = task.running;
        if (running != null) {
            running.dispose();
        }
        queue.finished(task);
    }
}
