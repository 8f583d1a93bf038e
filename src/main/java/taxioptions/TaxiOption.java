package taxioptions;

/** A taxi option of an order as its list shows it: its key and label. */
public final class TaxiOption {
    public final String key;
    public final String label;

    public TaxiOption(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
