package app.update;

/**
 * The errors an in-app update ends with on purpose: IGNORED when no update is to be run, EXPECTED
 * when the update could not run for a known reason (recorded, not logged).
 */
public final class UpdateErrors {
    public static final Throwable IGNORED = new RuntimeException("In-app update ignored.");
    public static final Throwable EXPECTED = new RuntimeException("In-app update failed as expected.");

    private UpdateErrors() {
    }
}
