package actions;

/** What the logout screen is told to show. */
public enum RidesAction {
    SHOW_OPTIONS
}
