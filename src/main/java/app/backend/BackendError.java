package app.backend;

/** An error the server answered with; reported under the analytics parameter "backend_error". */
public final class BackendError {
    public final int code;
    public final String message;

    public BackendError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return message == null ? String.valueOf(code) : code + ": " + message;
    }
}
