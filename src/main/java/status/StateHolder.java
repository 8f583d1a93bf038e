package status;

/** Holds the state code of a request; 4 means it succeeded, 3 and 5 that it ended without success. */
public final class StateHolder {
    public volatile int state;
}
