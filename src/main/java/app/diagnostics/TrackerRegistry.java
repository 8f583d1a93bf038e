package app.diagnostics;

/** The event trackers the app made, so each is made once. */
public final class TrackerRegistry {
}
