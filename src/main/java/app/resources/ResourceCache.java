package app.resources;

/** Resources downloaded once and kept for the app's lifetime. */
public final class ResourceCache {
}
