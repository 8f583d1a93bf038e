/*
 * Chooses up to n candidates one at a time, using whichever strategy strategyPicker yields next
 * from SEQUENTIAL, MAX_DIFFERENCE and RANDOM. select works on copies of items and history. Each
 * pick leaves the pool copy and joins the history copy, so later max-difference picks in the same
 * call also avoid earlier picks. pickMaxDifference compares only candidates whose value parses as
 * an integer. It falls back to a random pick when no pool value or no history value parses.
 */
package app.selection;

import app.selector.CandidateSelector;

import app.strategy.StrategySource;

import app.util.CollectionUtils;
import app.util.LoadResult;

import app.urls.Candidate;

import app.parsing.NumberParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

public final class StrategySelector extends CandidateSelector {
    public final StrategySource strategyPicker = new StrategySource(Arrays.asList(new SelectionStrategy[]{SelectionStrategy.SEQUENTIAL, SelectionStrategy.MAX_DIFFERENCE, SelectionStrategy.RANDOM}));

    @Override
    public final List select(int n, LinkedHashSet items, LinkedHashSet history) {
        // The limit never exceeds the pool size, so the pool is never empty inside the loop. An n
        // of zero or less, or no items, yields an empty list.
        int limit = Math.min(n, items.size());
        if (limit > 0) {
            ArrayList arrayList = new ArrayList(limit);
            LinkedHashSet linkedHashSet = new LinkedHashSet(items);
            LinkedHashSet linkedHashSet2 = new LinkedHashSet(history);
            for (int i = 0; i < limit; i++) {
                // The branch is chosen by enum ordinal: 1 calls pickMaxDifference, 2 picks at
                // random, and any other ordinal takes the first remaining candidate.
                int ordinal = ((SelectionStrategy) this.strategyPicker.next()).ordinal();
                Candidate next;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        next = (Candidate) linkedHashSet.iterator().next();
                    } else {
                        // The do-while consumes index + 1 elements, ending on position index. For
                        // example, index 2 returns the third candidate.
                        int index = new Random().nextInt(linkedHashSet.size());
                        Iterator iterator = linkedHashSet.iterator();
                        do {
                            next = (Candidate) iterator.next();
                        } while (--index >= 0);
                    }
                } else {
                    next = pickMaxDifference(linkedHashSet, linkedHashSet2);
                }
                linkedHashSet.remove(next);
                arrayList.add(next);
                linkedHashSet2.add(next);
            }
            return arrayList;
        }
        return Collections.emptyList();
    }

    // Picks the candidate whose number lies farthest from all numbers already chosen; falls back to a random candidate.
    private static Candidate pickMaxDifference(LinkedHashSet linkedHashSet, LinkedHashSet linkedHashSet2) {
        HashSet hashSet = new HashSet();
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            Candidate candidate = (Candidate) it.next();
            // Candidates whose value does not parse are left out of the comparison.
            Integer q = NumberParser.tryParseInt(candidate.value);
            if (q != null) {
                hashSet.add(new LoadResult(candidate, q));
            }
        }
        if (CollectionUtils.isNotEmpty(hashSet)) {
            ArrayList arrayList = new ArrayList();
            Iterator it2 = linkedHashSet2.iterator();
            while (it2.hasNext()) {
                Integer q2 = NumberParser.tryParseInt(((Candidate) it2.next()).value);
                if (q2 != null) {
                    arrayList.add(q2);
                }
            }
            if (CollectionUtils.isNotEmpty(arrayList)) {
                Candidate candidate2 = null;
                long j = 0;
                Iterator it3 = hashSet.iterator();
                while (it3.hasNext()) {
                    LoadResult loadResult = (LoadResult) it3.next();
                    int intValue = ((Integer) loadResult.second).intValue();
                    // The nearest distance starts at Integer.MAX_VALUE, and the subtraction is
                    // done in long so extreme ints cannot overflow. For example, with history {3,
                    // 14}, candidate 10 scores 4 and candidate 30 scores 16, so 30 wins.
                    long j2 = Integer.MAX_VALUE;
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        long abs = Math.abs((long) ((Integer) it4.next()).intValue() - intValue);
                        if (abs < j2) {
                            j2 = abs;
                        }
                    }
                    // The first candidate always wins because distances are never negative, so the
                    // result is non-null. Using >= lets ties go to the later candidate in HashSet
                    // iteration order, which is unspecified.
                    if (j2 >= j) {
                        candidate2 = (Candidate) loadResult.first;
                        j = j2;
                    }
                }
                return candidate2;
            }
        }
        int index = new Random().nextInt(linkedHashSet.size());
        Iterator iterator = linkedHashSet.iterator();
        Candidate randomCandidate;
        do {
            randomCandidate = (Candidate) iterator.next();
        } while (--index >= 0);
        return randomCandidate;
    }
}
