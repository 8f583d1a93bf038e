package fares;

import java.util.List;

/** Wallet price estimates; items stays null while there are none. */
public final class WalletEstimates {
    public List<WalletEstimate> items;
}
