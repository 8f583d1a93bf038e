package app.analytics;

/** Supplies one value on demand (a flag or setting read when asked). */
public interface ValueProvider {
    Object get();
}
