package app.cardstate;

/** The postal code field: whether it is shown, its hint and its value. */
public final class AddressState {
    public final boolean visible;
    public final String hint;
    public final String value;

    public AddressState(boolean visible, String hint, String value) {
        this.visible = visible;
        this.hint = hint;
        this.value = value;
    }
}
