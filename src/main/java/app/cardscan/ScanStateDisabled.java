/*
 * Scan state whose shared INSTANCE carries the flag false.
 */
package app.cardscan;

public final class ScanStateDisabled extends ScanState {
    public static final ScanStateDisabled INSTANCE = new ScanStateDisabled(false);

    public ScanStateDisabled(boolean value) {
        super(value);
    }
}
