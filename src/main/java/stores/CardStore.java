package stores;

import java.util.HashMap;

/** Trip settings entries by settings key. */
public final class CardStore {
    public final HashMap entries = new HashMap();
}
