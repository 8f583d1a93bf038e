package stores;

import java.util.HashMap;

/** Value entries by settings key. */
public final class LinkStore {
    public final HashMap entries = new HashMap();
}
