package books;

import cache.CachePut;

/** A book of cached nodes. */
public class Book {
    public final CachePut cache;

    public Book(CachePut cache) {
        this.cache = cache;
    }
}
