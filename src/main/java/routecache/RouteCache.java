package routecache;

/** Caches routes computed for the app; one shared instance per AppServices. */
public final class RouteCache {
}
