package app.source;

/**
 * The values a group of payment repositories is made from: the client source followed by the
 * config entries, in the order the config factory was given them.
 */
public final class RandomSource {
    public final Object[] values;

    public RandomSource(Object[] values) {
        this.values = values;
    }
}
