package loaders;

/** What a row preview loads; kind 6 is an order item's route. */
public final class IndexedLoader {
    public final Object source;
    public final int kind;

    public IndexedLoader(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
