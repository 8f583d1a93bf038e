package update;

/** How urgently an app update is needed. */
public enum UpdatePriority {
    OPTIONAL,
    REQUIRED
}
