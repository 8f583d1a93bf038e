package messages;

/** An answer carrying a list of items; items is null when none came. */
public final class ListResponse {
    public final Object items;

    public ListResponse(Object items) {
        this.items = items;
    }
}
