package app.lookup;

/** Gives the object filed under a key. */
public interface KeyResolver {
    Object resolve(String key);
}
