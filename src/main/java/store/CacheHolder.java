package store;

import java.util.HashMap;

/** Values cached by key (a vehicle by its order's card). */
public final class CacheHolder {
    public final HashMap values = new HashMap();
}
