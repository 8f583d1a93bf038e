package model;

/** The key of a stored entry. */
public final class EntryKey {
    public final String value;

    public EntryKey(String value) {
        this.value = value;
    }
}
