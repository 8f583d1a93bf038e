package app.responses;

/** A reply about one item: which item ({@code itemId}), its new status and the data it carries. */
public final class Response2 {
    public final Object itemId;
    public final int status;
    public final Object data;

    public Response2(Object itemId, int status, Object data) {
        this.itemId = itemId;
        this.status = status;
        this.data = data;
    }
}
