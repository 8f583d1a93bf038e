package app.handlers;

/** Wraps a value (such as a TaggedHolder) with a kind that tells the readers what it is. */
public final class TaggedWrapper {
    public final Object value;
    public final int kind;

    public TaggedWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
