package app.profile;

/** The referral field's state: the code it shows and whether it is visible. */
public final class PlaceUpdate {
    public final String code;
    public final boolean visible;

    public PlaceUpdate(String code, boolean visible) {
        this.code = code;
        this.visible = visible;
    }
}
