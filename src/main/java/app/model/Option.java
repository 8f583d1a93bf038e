package app.model;

/** One option of a set the user or a registry chooses from; fields are added as callers need them. */
public class Option {
    /** The key the option is stored under. */
    public String key;
    /** Whether the option is kept from the user (not shown, not compared). */
    public boolean hidden;

    /** A copy of the option as it is now. */
    public Option snapshot() {
        Option copy = new Option();
        copy.key = key;
        copy.hidden = hidden;
        return copy;
    }
}
