package sync;

/** Work run while a guard is held; returns its result. */
public interface CriticalBlock {
    Object execute();
}
