/*
 * Scan state whose shared INSTANCE carries the flag true.
 */
package app.cardscan;

public final class ScanStateEnabled extends ScanState {
    public static final ScanStateEnabled INSTANCE = new ScanStateEnabled(true);

    public ScanStateEnabled(boolean value) {
        super(value);
    }
}
