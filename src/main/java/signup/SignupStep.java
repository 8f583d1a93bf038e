package signup;

/** The sign-up step whose error the get-in-touch panel reports. */
public enum SignupStep {
    INITIAL,
    FIRST,
    SECOND
}
