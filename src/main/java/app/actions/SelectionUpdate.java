package app.actions;

import java.util.Collection;
import java.util.Set;

/** The wallets to show for selection (screens.WalletEntry), the ids of the selected ones, and whether a header row follows. */
public final class SelectionUpdate {
    public final Collection items;
    public final Set selected;
    public final boolean showHeader;

    public SelectionUpdate(Collection items, Set selected, boolean showHeader) {
        this.items = items;
        this.selected = selected;
        this.showHeader = showHeader;
    }
}
