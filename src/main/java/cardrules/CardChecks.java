package cardrules;

/** The version of the rules a saved card is checked by before an order is paid with it. */
public final class CardChecks {
    public static final int MODE = 1;

    private CardChecks() {
    }
}
