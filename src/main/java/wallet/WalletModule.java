package wallet;

import app.dispatch3.MultiTypeHolder;

/** Provides the wallet screens with the wallet repository's holder. */
public final class WalletModule {
    public final MultiTypeHolder holder;

    public WalletModule(MultiTypeHolder holder) {
        this.holder = holder;
    }

    public MultiTypeHolder walletHolder() {
        return holder;
    }
}
