package details;

/** What the passenger header shows: title and subtitle. */
public final class PassengerDetails {
    public final CharSequence title;
    public final CharSequence subtitle;

    public PassengerDetails(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
