package app.diagnostics;

/** Collects facts about the app's state for diagnostics reports. */
public final class DiagnosticsCollector {
}
