package app.model;

/** A price option of an offer: its id, label, price (model.Money) and details text. */
public final class PriceOption {
    public String id;
    public String label;
    public Object value;
    public String details;
}
