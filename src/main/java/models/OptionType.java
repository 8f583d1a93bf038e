package models;

/**
 * The kind of a listed option. The first five have fixed texts (NONE the "none" text); OTHER
 * shows its label.
 */
public enum OptionType {
    FIRST("first"), SECOND("second"), THIRD("third"), NONE("none"), FIFTH("fifth"), OTHER("other");

    public final String label;

    OptionType(String label) {
        this.label = label;
    }
}
