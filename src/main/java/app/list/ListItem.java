package app.list;

/** A row of a diffed list: its view type, whether another row is the same item, and whether its shown content is unchanged. */
public interface ListItem {
    Object getType();

    boolean isSameItem(ListItem other);

    boolean isSelfContained(ListItem other);
}
