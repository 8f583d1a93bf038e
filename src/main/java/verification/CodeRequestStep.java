package verification;

/** The sign-in step that asks the server for a verification code; it remembers that a code was requested. */
public class CodeRequestStep {
    /** Whether a code has been requested on this step. */
    public boolean requested;
}
