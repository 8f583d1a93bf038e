package app.prices;

import app.model.PriceOption;

/** A price option as the order keeps it; EMPTY when none was chosen. */
public final class PriceOptionData {
    public static final PriceOptionData EMPTY = new PriceOptionData();

    public final String id;
    public final String label;
    public final Object value;
    public final String details;

    private PriceOptionData() {
        this.id = null;
        this.label = null;
        this.value = null;
        this.details = null;
    }

    public PriceOptionData(PriceOption option) {
        this.id = option.id;
        this.label = option.label;
        this.value = option.value;
        this.details = option.details;
    }
}
