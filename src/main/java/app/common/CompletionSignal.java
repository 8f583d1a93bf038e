package app.common;

/** A one-shot signal that threads can wait for on its monitor until done is set. */
public final class CompletionSignal {
    public boolean done;

    /** Sets done and wakes every thread waiting on this signal. */
    public synchronized void complete() {
        done = true;
        notifyAll();
    }
}
