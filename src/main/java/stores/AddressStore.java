package stores;

import java.util.HashMap;

/** Link settings entries by settings key. */
public final class AddressStore {
    public final HashMap entries = new HashMap();
}
