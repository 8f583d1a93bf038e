/*
 * Checked exception that only wraps a cause, with no message of its own.
 */
package app.diagnostics;

public final class ErrorReportException extends Exception {
    public ErrorReportException(Throwable th) {
        super(th);
    }
}
