package app.model;

/** Why deleting the profile failed: the server's error code and message. */
public final class DeleteFailure {
    public final int code;
    public final String message;

    public DeleteFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
