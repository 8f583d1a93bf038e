package stores;

import java.util.HashMap;

/** Route settings entries by settings key, then by settings name. */
public final class CompositeStore {
    public final HashMap entries = new HashMap();
}
