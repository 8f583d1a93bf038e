package app.printing;

/**
 * How a message is described: whether it is collapsed to {..}, and whether null fields are printed.
 * The same options apply to every field and to nested messages.
 */
public final class PrintOptions {
    /** Every field shown, nulls left out. */
    public static final PrintOptions DEFAULT = new PrintOptions(false, false);
    /** Every field shown, nulls too. */
    public static final PrintOptions ALL = new PrintOptions(false, true);

    private final boolean collapsed;
    private final boolean printsNull;

    public PrintOptions(boolean collapsed, boolean printsNull) {
        this.collapsed = collapsed;
        this.printsNull = printsNull;
    }

    /** A collapsed message prints as Name{..}, a collapsed field as name={..}. */
    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean printsNull() {
        return printsNull;
    }

    /** A field left out entirely; none is. */
    public boolean isExcluded() {
        return false;
    }

    /** The options of one field. */
    public PrintOptions forField(int fieldNumber) {
        return this;
    }

    /** The options for the nested message with this id. */
    public PrintOptions nested(int messageId) {
        return this;
    }
}
