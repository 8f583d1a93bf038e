package app.lookup;

import app.catalog.CatalogEntry;

/** Finds catalog entries by name. */
public interface Registry {
    /** The entry for name, or null when there is none. */
    CatalogEntry lookup(String name);
}
