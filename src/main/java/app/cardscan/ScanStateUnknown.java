/*
 * Scan state whose shared INSTANCE carries false, the same flag as ScanStateDisabled.
 */
package app.cardscan;

public final class ScanStateUnknown extends ScanState {
    public static final ScanStateUnknown INSTANCE = new ScanStateUnknown(false);

    public ScanStateUnknown(boolean value) {
        super(value);
    }
}
