package app.model;

/** The answer to a profile request (sign-up or change of number/email): its result code, 0 for none. */
public final class ProfileResult {
    public final int code;
    /** For a sign-in code request: how the server answered; null when not told. */
    public CodeRequestStatus status;
    /** For a sign-in code request: what the answer carries (the delivery details), or null. */
    public Object payload;
    /** For a sign-in code request: the answer's extra data, or null. */
    public Object extra;

    public ProfileResult(int code) {
        this.code = code;
    }
}
