package keys;

/** A key into a descriptor's cached values; keys are equal only to themselves. */
public final class CacheKey {
}
