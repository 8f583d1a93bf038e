package listitems;

/** A list row's data, compared by the list differ: first whether two rows are the same item, then whether its content changed. */
public abstract class Key {
    /** Whether other stands for the same row (its identity). */
    public abstract boolean hasSameItem(Key other);

    /** Whether other, the same row, shows the same content. */
    public abstract boolean hasSameContent(Key other);
}
