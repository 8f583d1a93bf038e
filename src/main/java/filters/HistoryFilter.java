package filters;

import app.model.Card;
import entries.HistoryEntryType;

/** Which history entries to show: those of the order card (all when null) with the given type. */
public final class HistoryFilter {
    public final Card card;
    public final HistoryEntryType type;

    public HistoryFilter(Card card, HistoryEntryType type) {
        this.card = card;
        this.type = type;
    }
}
