package app.strings;

/** Strings every screen shares. */
public interface CommonStrings {
    /** Spoken description of a toolbar's back button. */
    String getBackDescription();
}
