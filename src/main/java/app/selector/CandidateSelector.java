package app.selector;

import app.logging.EventTracker;
import app.selection.SelectionState;
import app.stats.StopArgs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Picks which server urls to use, up to limit at a time, and keeps their waiting, ready and done
 * sets in state. Subclasses decide the order of picking.
 */
public abstract class CandidateSelector {
    public final SelectionState state = new SelectionState();
    /** How many candidates should be in use at once. */
    public int limit;
    public final Object logger = EventTracker.forClass(getClass());

    /**
     * Chooses up to count candidates from items, which history does not include; history holds
     * those already chosen, for strategies that pick relative to them.
     */
    public abstract List select(int count, LinkedHashSet items, LinkedHashSet history);

    public final List pickCandidates(int count, LinkedHashSet waiting, LinkedHashSet ready) {
        return select(count, waiting, ready);
    }

    /** True when the candidate is currently picked for use. */
    public final boolean isSelected(Object candidate) {
        return state.getReady().contains(candidate);
    }

    /** The candidates currently picked for use, oldest first. */
    public final List getCandidates() {
        synchronized (state) {
            return new ArrayList(state.getReady());
        }
    }

    /** Urls in use, and urls in use or waiting. */
    public final StopArgs getStats() {
        synchronized (state) {
            int ready = state.getReady().size();
            return new StopArgs(ready, ready + state.getWaiting().size());
        }
    }

    /** True while fewer than limit urls are in use. */
    public final boolean canFill(int limit) {
        synchronized (state) {
            return state.getReady().size() < limit;
        }
    }
}
