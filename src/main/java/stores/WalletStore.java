package stores;

import java.util.HashMap;

/** Address settings entries by settings key. */
public final class WalletStore {
    public final HashMap entries = new HashMap();
}
