/*
 * Tests values against the prefix in s, with mode choosing how. Mode 0 checks each word of a
 * ResultItem's lowercased name, mode 2 checks the item's size text, and every other mode checks a
 * plain string. The no-argument constructor uses mode 3 with a fixed saved-place prefix.
 */
package app.config;

import java.util.Arrays;

import java.util.function.Predicate;

public final class PrefixPredicate implements Predicate {

    public final String s;
    public final int mode;

    public PrefixPredicate() {
        this.mode = 3;
        this.s = "PREFIX_SAVED_PLACE";
    }

    @Override
    public final boolean test(Object value) {
        switch (mode) {
            case 0:
                ResultItem current = (ResultItem) value;
                // The name is the item's display country (FieldSupplier kind 0). Only the name is
                // lowercased, so s must already be lowercase to match; for example, "United
                // Kingdom" with s "ki" matches through "kingdom".
                String primaryName = (String) current.name.get();
                // Matches when any whitespace-separated word of the name starts with the prefix
                return Arrays.stream(primaryName.toLowerCase().split("\\s+"))
                        .anyMatch(new PrefixPredicate(s, 1));
            case 1:
                String prefix = s;
                return ((String) value).startsWith(prefix);
            case 2:
                ResultItem item = (ResultItem) value;
                String sizeText = (String) item.sizeText.get();
                return sizeText.startsWith(s);
            default:
                String pref = s;
                return ((String) value).startsWith(pref);
        }
    }

    public PrefixPredicate(String s, int mode) {
        this.mode = mode;
        this.s = s;
    }
}
