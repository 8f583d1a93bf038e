// Stand-in for the Facebook SDK's report ordering: kind 3 puts error reports newest first.
package app.crash;

import java.util.Comparator;

import app.errors.ErrorReport;

/** Orders reports; kind 3 orders ErrorReports by timestamp, newest first. */
public final class ErrorReportComparator implements Comparator<Object> {
    public final int kind;

    public ErrorReportComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 3) {
            throw new IllegalStateException("Unknown ErrorReportComparator kind " + kind);
        }
        Long first = ((ErrorReport) a).timestamp;
        Long second = ((ErrorReport) b).timestamp;
        if (first == null) {
            return second == null ? 0 : 1;
        }
        if (second == null) {
            return -1;
        }
        return second.compareTo(first);
    }
}
