package places;

/** A search result: the item found (a SearchItem). */
public final class SearchHit {
    public final Object item;

    public SearchHit(Object item) {
        this.item = item;
    }
}
