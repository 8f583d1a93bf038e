package api;

/** The value of an item attribute, as shown. */
public final class AttributeValue {
    public final String text;

    public AttributeValue(String text) {
        this.text = text;
    }
}
