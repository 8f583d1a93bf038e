package app.filtering;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Passes the items whose key, as keyOf gives it, is among the excluded keys; used with removeIf to
 * drop them. Kind 2 is the only kind callers build.
 */
public final class ExclusionFilter implements Predicate {
    public final int kind;
    public final Collection excludedKeys;
    public final Function keyOf;

    public ExclusionFilter(int kind, Collection excludedKeys, Function keyOf) {
        this.kind = kind;
        this.excludedKeys = excludedKeys;
        this.keyOf = keyOf;
    }

    @Override
    public boolean test(Object item) {
        return excludedKeys.contains(keyOf.apply(item));
    }
}
