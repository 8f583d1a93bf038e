package app.topup;

/** What the top-up details screen's presenter tells its view. */
public enum TopUpDetailsCommand {
    /** Enables (true) or disables (false) the continue button. */
    ENABLE_CONTINUE,
}
