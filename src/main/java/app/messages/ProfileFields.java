package app.messages;

/** What the operation screen shows: a status (an enum constant, may be null), a title and a message. */
public final class ProfileFields {
    public final Enum status;
    public final String title;
    public final String message;

    public ProfileFields(Enum status, String title, String message) {
        this.status = status;
        this.title = title;
        this.message = message;
    }
}
