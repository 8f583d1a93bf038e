package app.protocol;

/** The app version's standing the server reports in a ConnectionEvent; AuthResponseConsumer maps each to an AuthState by ordinal. */
public enum AppStatus {
    ACTUAL,
    OUTDATED,
    NEW_VERSION_AVAILABLE,
    JUST_UPDATED,
    INVALID_BUNDLE,
    DISABLED
}
