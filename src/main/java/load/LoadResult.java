package load;

/** The item a load produced. */
public final class LoadResult {
    public final Object item;

    public LoadResult(Object item) {
        this.item = item;
    }
}
