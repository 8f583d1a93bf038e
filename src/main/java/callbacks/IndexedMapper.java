/*
 * Each instance serves one kind, and each interface method accepts only the kinds it handles and
 * throws IllegalStateException for the rest, so an instance works only through the interface that
 * matches its kind.
 */
package callbacks;

import inappmessaging.InstallationResult;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import logging.InAppLog;
import util.ValuePair;

/**
 * Small stream steps chosen by kind. Offer lists: 2 and 5 copy a list, 3 compares two values, 4 keeps
 * list events, 6 joins two lists without repeats. Campaign fetch: 22 keeps installations with an id and a
 * token, 23 logs the fetched campaigns, 24 logs a fetch error.
 */
public final class IndexedMapper implements Function<Object, Object>, BiFunction<Object, Object, Object>,
        Predicate<Object>, BiPredicate<Object, Object>, Consumer<Object> {
    private final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2:
            case 5:
                // Copies into a new ArrayList before wrapping, so later changes to the source list
                // do not show through the returned view; a null list throws NullPointerException.
                return Collections.unmodifiableList(new ArrayList<>((List<?>) value));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind != 6) {
            throw new IllegalStateException("kind " + kind);
        }
        // A LinkedHashSet keeps first-seen order and drops repeats by equals: [a, b] joined with
        // [b, c] gives [a, b, c], and repeats inside the first list are dropped too.
        LinkedHashSet<Object> joined = new LinkedHashSet<>((List<?>) first);
        joined.addAll((List<?>) second);
        return new ArrayList<>(joined);
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 4:
                // A null value is not an instance of List, so it gives false.
                return value instanceof List;
            case 22: {
                InstallationResult installation = (InstallationResult) value;
                // Fails on a null or empty installation id, a null auth token, or a null or empty
                // token string; the checks run left to right, so each nested field is read only
                // after its holder is known to be non-null.
                return installation.installationId != null && !installation.installationId.isEmpty()
                        && installation.authToken != null && installation.authToken.token != null
                        && !installation.authToken.token.isEmpty();
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public boolean test(Object first, Object second) {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return Objects.equals(first, second);
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 23:
                InAppLog.debug("Successfully fetched campaigns: " + value);
                return;
            case 24:
                InAppLog.info("Service fetch error: " + ((Throwable) value).getMessage());
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
