package app.handlers;

/** A value kept with a kind that tells the readers what it is. */
public final class TaggedHolder {
    public final Object value;
    public final int kind;

    public TaggedHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
