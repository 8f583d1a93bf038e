package toolbar;

/** The action the stops screen's toolbar offers. */
public enum StopAction {
    NONE,
    DELETE,
    SKIP
}
