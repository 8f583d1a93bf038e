package messages;

/** How a server request ended. */
public enum ResultStatus {
    SUCCEEDED,
    FAILED
}
