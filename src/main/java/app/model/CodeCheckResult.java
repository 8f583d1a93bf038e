package app.model;

/**
 * The server's answer to a code check, by number: 0 accepted, 1 to 19 the reasons it was
 * refused (wrong code, expired code, too many attempts and the like).
 */
public final class CodeCheckResult {
    public static final CodeCheckResult ACCEPTED = new CodeCheckResult(0);

    public final int code;

    public CodeCheckResult(int code) {
        this.code = code;
    }

    public int ordinal() {
        return code;
    }

    public boolean isAccepted() {
        return code == 0;
    }
}
