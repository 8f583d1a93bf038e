package transactions;

import java.util.List;

import wallet.TransactionFilter;

/** The transactions screen's filters as shown: all filters in order and the chosen one. */
public final class FilterState {
    public final List<TransactionFilter> filters;
    public final TransactionFilter selected;

    public FilterState(List<TransactionFilter> filters, TransactionFilter selected) {
        this.filters = filters;
        this.selected = selected;
    }
}
