package reasons;

/** A reason of a list: its kind (an enum constant) and whether it is selected. */
public final class ReasonItem {
    public final Enum<?> type;
    public final boolean selected;

    public ReasonItem(Enum<?> type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }
}
