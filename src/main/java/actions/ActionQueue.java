package actions;

/** A queue of actions that run one after another; flush runs what is waiting. */
public interface ActionQueue {
    void enqueue(Runnable action);

    void flush();
}
