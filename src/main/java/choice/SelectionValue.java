package choice;

/** One choosable value of a selection list: its type and the value itself. */
public final class SelectionValue {
    public final Object type;
    public final Object value;

    public SelectionValue(Object type, Object value) {
        this.type = type;
        this.value = value;
    }
}
