package selection;

/** One row of a selection list: the value with its type and what it is formatted with. */
public final class SelectionItem {
    public final Object type;
    public final Object value;
    public final Object currencySettings;
    public final Object displaySettings;
    public final Object priceFormatter;
    public final Object dateFormatter;

    public SelectionItem(Object type, Object value, Object currencySettings, Object displaySettings,
            Object priceFormatter, Object dateFormatter) {
        this.type = type;
        this.value = value;
        this.currencySettings = currencySettings;
        this.displaySettings = displaySettings;
        this.priceFormatter = priceFormatter;
        this.dateFormatter = dateFormatter;
    }
}
