package app.system;

/** System changes a screen may react to: the device's time zone changed. */
public enum DiagnosticEvent {
    TIMEZONE,
}
