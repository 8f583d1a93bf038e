package app.enums;

/** Kinds of entry; ValuesGetter hands out copies of values(). No caller names a constant yet. */
public enum EntryType {
}
