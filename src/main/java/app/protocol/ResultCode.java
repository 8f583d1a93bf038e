package app.protocol;

/** Outcome of an installation lookup (AuthResult): only OK carries a usable installation id. */
public enum ResultCode {
    OK,
    NOT_FOUND,
    ERROR
}
