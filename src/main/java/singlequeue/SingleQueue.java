package singlequeue;

import java.util.ArrayDeque;

/** Runs queued Singles one at a time, in order. */
public final class SingleQueue {
    public final Object lock = new Object();
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    private QueuedTask current;

    /** Starts the next queued task when none is running. */
    public void drain() {
        QueuedTask next;
        synchronized (lock) {
            if (current != null || pending.isEmpty()) {
                return;
            }
            next = pending.pollFirst();
            current = next;
        }
        next.running = next.source.subscribe(value -> finished(next), error -> finished(next));
    }

    /** Ends task (when it is the running one) and starts the next. */
    public void finished(QueuedTask task) {
        synchronized (lock) {
            if (current != task) {
                pending.remove(task);
                return;
            }
            current = null;
        }
        drain();
    }
}
