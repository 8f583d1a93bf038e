package update;

/** How the in-app update flow ended; the first constant is the user cancelling. */
public enum UpdateFlowResult {
    CANCELLED,
    ACCEPTED
}
