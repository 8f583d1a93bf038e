package mapstore;

import java.util.HashMap;

/** A map meant for a few entries. */
public class SmallMap<K, V> extends HashMap<K, V> {
}
