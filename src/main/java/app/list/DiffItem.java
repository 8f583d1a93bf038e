package app.list;

/** A row of a diffed list: its view type, whether another row is the same item, and whether its content is unchanged. */
public interface DiffItem {
    Object itemType();

    boolean isSameItem(DiffItem other);

    boolean isSameContent(DiffItem other);
}
