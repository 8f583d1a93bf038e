package app.changes;

/** Tells listeners about changes to the data it is given. */
public interface ChangeDispatcher {
}
