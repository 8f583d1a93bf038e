package state;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

/** The latest rates of an order's service classes: the rate table (if any), the class ids and the quotes. */
public final class WalletState {
    public final Optional rateTable;
    public final Set classIds;
    public final Collection quotes;

    public WalletState(Optional rateTable, Set classIds, Collection quotes) {
        this.rateTable = rateTable;
        this.classIds = classIds;
        this.quotes = quotes;
    }
}
