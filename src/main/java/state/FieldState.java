package state;

/** How an input field shows: normal, or marked as wrong. */
public enum FieldState {
    NORMAL, ERROR
}
