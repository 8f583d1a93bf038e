// Stand-in for Play services' unchecked wrapper of a failed remote call (the SDK part is not served).
package errors;

/** A remote call failed; kind tells which call site wrapped it. */
public final class RemoteCallException extends RuntimeException {
    public final int kind;

    public RemoteCallException(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
