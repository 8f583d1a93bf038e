// Stand-in for the Facebook SDK's report-request callback: no report request is ever sent here, so it only keeps what
// it was built with.
package app.errors;

/** Callback of a report upload; kind 0 for a list of error reports, 2 for one crash report. */
public final class ReportCallback {
    public final Object reports;
    public final int kind;

    public ReportCallback(Object reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }
}
