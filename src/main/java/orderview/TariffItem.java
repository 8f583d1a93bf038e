package orderview;

/**
 * One row of a tariff group on the tariff selection screen: type 10 is a row whose selection also
 * asks the server for payment details, type 11 one that only shows its details.
 */
public class TariffItem {
    public final int type;
    /** What the row stands for (a payment method or a tariff). */
    public final Object value;
    public boolean selected;
    /** The details shown under a selected row; null while hidden or not loaded. */
    public Object details;
    public boolean detailsShown;

    public TariffItem(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
