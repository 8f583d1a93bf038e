package storage;

/** The settings store a screen reads its stored preferences from; kind tells which screen asked. */
public final class PreferenceStore {
    public final Object settings;
    public final int kind;

    public PreferenceStore(Object settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }
}
