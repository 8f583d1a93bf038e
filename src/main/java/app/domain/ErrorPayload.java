package app.domain;

/** The details of a refused profile change: the server's message, null when it sent none. */
public final class ErrorPayload {
    public final String message;

    public ErrorPayload(String message) {
        this.message = message;
    }
}
