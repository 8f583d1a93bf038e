package screens;

import app.commands.Callback;

/** One row of the wallet menu: which row it is and the value it shows (a card brand, a tip amount), null when none. */
public final class WalletEntry {
    public final Callback item;
    public final Object value;

    public WalletEntry(Callback item, Object value) {
        this.item = item;
        this.value = value;
    }
}
