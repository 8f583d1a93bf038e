package app.startup;

import actions.ActionQueue;

/** Flushes the queue once it runs; owner is who asked for it. */
public final class ActionRunnable implements Runnable {
    public final ActionQueue queue;
    public final Object owner;

    public ActionRunnable(ActionQueue queue, Object owner) {
        this.queue = queue;
        this.owner = owner;
    }

    @Override
    public void run() {
        queue.flush();
    }
}
