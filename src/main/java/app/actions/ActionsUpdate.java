package app.actions;

import java.util.Collection;

/** The wallet labels (app.wallet.WalletLabel) to offer as actions, and whether the footer action follows them. */
public final class ActionsUpdate {
    public final Collection labels;
    public final boolean showFooter;

    public ActionsUpdate(Collection labels, boolean showFooter) {
        this.labels = labels;
        this.showFooter = showFooter;
    }
}
