package adapters;

/** The rows of one type of a list: the row layout to inflate, the row type, and the creator of their view holders. */
public final class ItemLayout {
    public final int layoutId;
    public final int viewType;
    public final Object creator;

    public ItemLayout(int layoutId, int viewType, Object creator) {
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.creator = creator;
    }
}
