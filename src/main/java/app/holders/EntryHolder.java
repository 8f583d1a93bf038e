package app.holders;

import app.tuples.CacheEntry;

/** Holds the latest cache entry handed to it. */
public final class EntryHolder {
    public CacheEntry entry;
}
