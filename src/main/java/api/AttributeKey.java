package api;

/** The name of an item attribute, known by its id. */
public final class AttributeKey {
    public final String id;

    public AttributeKey(String id) {
        this.id = id;
    }
}
