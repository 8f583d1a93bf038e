package app.catalog;

/** One entry a {@link app.lookup.Registry} finds by name, handed on to whatever shows it. */
public interface CatalogEntry {
}
