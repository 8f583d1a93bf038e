package queue;

import java.util.ArrayList;
import java.util.List;

/**
 * View commands that components received while their screen had no view. A component flushes the
 * queue once it is bound; whatever is still queued after an attach is dropped by its owner.
 */
public final class PendingQueue {
    public final int kind;
    public final List<Runnable> items = new ArrayList<>();

    public PendingQueue(int kind) {
        this.kind = kind;
    }

    /** Runs the command now when ready, else keeps it for the next flush. */
    public void run(boolean ready, Runnable command) {
        if (ready) {
            command.run();
        } else {
            items.add(command);
        }
    }

    /** Runs and removes every queued command, in the order they came. */
    public void flush() {
        List<Runnable> pending = new ArrayList<>(items);
        items.clear();
        for (Runnable command : pending) {
            command.run();
        }
    }
}
