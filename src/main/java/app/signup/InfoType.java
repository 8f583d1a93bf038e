package app.signup;

/** Which information screen is shown. */
public enum InfoType {
    /** How to get in touch with support. */
    GET_IN_TOUCH,
    /** The legal texts. */
    LEGAL,
}
