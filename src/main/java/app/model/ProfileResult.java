package app.model;

/** The answer to a profile request (sign-up or change of number/email): its result code, 0 for none. */
public final class ProfileResult {
    public final int code;

    public ProfileResult(int code) {
        this.code = code;
    }
}
