package payments;

/** One payment card row: logo, title, field text and the flags of what the row offers. */
public final class CardState {
    public final String logo;
    public final String title;
    public final String fieldText;
    public final boolean error;
    public final boolean checked;
    public final boolean editable;
    public final boolean defaultable;
    public final boolean removable;

    public CardState(String logo, String title, String fieldText, boolean error, boolean checked,
            boolean editable, boolean defaultable, boolean removable) {
        this.logo = logo;
        this.title = title;
        this.fieldText = fieldText;
        this.error = error;
        this.checked = checked;
        this.editable = editable;
        this.defaultable = defaultable;
        this.removable = removable;
    }
}
