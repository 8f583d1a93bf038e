package api;

/** One attribute of a trip item. */
public final class AttributeEntry {
    public final AttributeKey key;
    public final AttributeValue value;

    public AttributeEntry(AttributeKey key, AttributeValue value) {
        this.key = key;
        this.value = value;
    }
}
