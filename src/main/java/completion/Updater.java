package completion;

/** Gets the handle of a new future; answers a label for the future. */
public interface Updater {
    String setFuture(Handle handle);
}
