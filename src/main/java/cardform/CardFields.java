package cardform;

/** One input of the card form as shown: its label, its hint, and whether it is locked against editing. */
public final class CardFields {
    public final String label;
    public final String hint;
    public final boolean locked;

    public CardFields(String label, String hint, boolean locked) {
        this.label = label;
        this.hint = hint;
        this.locked = locked;
    }
}
