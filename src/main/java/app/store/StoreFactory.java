package app.store;

import app.storage.PreferenceStore;

/** Opens the named key/value stores the app keeps its state in. */
public interface StoreFactory {
    PreferenceStore open(String name);
}
