package app.diagnostics;

/** A value recorded for diagnostics together with what it was recorded for (payload). */
public final class DiagnosticsRecord {
    public final Object payload;

    public DiagnosticsRecord(Object payload) {
        this.payload = payload;
    }
}
