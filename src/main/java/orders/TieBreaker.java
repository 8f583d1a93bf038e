package orders;

import java.util.Comparator;

import entries.HistoryEntry;

/** Orders items whose sort keys are equal; kind 1: history entries by their money amount. */
public final class TieBreaker implements Comparator<HistoryEntry> {
    public final int kind;

    public TieBreaker(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(HistoryEntry first, HistoryEntry second) {
        long a = first.money == null ? 0L : first.money.amount;
        long b = second.money == null ? 0L : second.money.amount;
        return Long.compare(a, b);
    }
}
