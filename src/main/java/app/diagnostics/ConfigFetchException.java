/*
 * Checked exception that only wraps a cause, with no message of its own.
 */
package app.diagnostics;

public final class ConfigFetchException extends Exception {
    public ConfigFetchException(Throwable e) {
        super(e);
    }
}
