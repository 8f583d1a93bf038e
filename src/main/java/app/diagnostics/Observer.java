package app.diagnostics;

/** Told of a diagnostic event (e.g. a compressed profile). */
public interface Observer {
    void onDiagnostic();
}
