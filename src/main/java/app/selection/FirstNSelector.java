/*
 * Returns the first countToAdd items of the history-free set in insertion order and ignores the
 * third set. For example, a count of 3 with 2 items returns both, and a count of zero or less
 * returns an empty list.
 */
package app.selection;

import app.selector.CandidateSelector;

import java.util.stream.Collectors;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class FirstNSelector extends CandidateSelector {
    @Override
    public final List select(int countToAdd, LinkedHashSet itemsWithoutHistory, LinkedHashSet t) {
        int size = Math.min(countToAdd, itemsWithoutHistory.size());
        return size > 0 ? (List) itemsWithoutHistory.stream().limit(size).collect(Collectors.toList()) : Collections.emptyList();
    }
}
