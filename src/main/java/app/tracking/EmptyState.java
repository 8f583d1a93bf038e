package app.tracking;

/** A state holding nothing: pushed to make a stream run again with what it has. */
public enum EmptyState {
    INSTANCE;
}
