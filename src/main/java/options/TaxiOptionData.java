package options;

/** A taxi option as the server sends it: its key and label. */
public final class TaxiOptionData {
    public final String key;
    public final String label;

    public TaxiOptionData(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
