package app.catalog;

/** One entry a {@link app.lookup.Registry} finds by name (an icon, app.places.IntKey), handed on to whatever shows it. */
public interface CatalogEntry {
}
