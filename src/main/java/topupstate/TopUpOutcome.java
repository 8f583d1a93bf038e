package topupstate;

/** How a top-up that did not complete goes on. */
public enum TopUpOutcome {
    FAILED,
    CONFIRM_FEE_REQUIRED
}
