package stores;

import java.util.HashMap;

/** Phone settings entries by settings key. */
public final class SettingsStore {
    public final HashMap entries = new HashMap();
}
