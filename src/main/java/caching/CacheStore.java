package caching;

import java.util.LinkedList;

/** Entries cached in memory; an event of the owner's event source clears them. */
public final class CacheStore {
    public final LinkedList entries = new LinkedList();
}
