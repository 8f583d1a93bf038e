package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/** Cached states: by id, an index, the pending, active and expired ones and their observers. */
public final class StateCache {
    public final HashMap index = new HashMap();
    public final HashMap entries = new HashMap();
    public final HashMap pending = new HashMap();
    public final HashSet active = new HashSet();
    public final HashSet expired = new HashSet();
    public final ArrayList observers = new ArrayList();
}
