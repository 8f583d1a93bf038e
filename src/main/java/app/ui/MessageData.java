package app.ui;

/**
 * The message line of a code screen: which text (textId), the seconds left to show in it (-1 for
 * none), an error to show instead (or null), and the contact the code went to.
 */
public final class MessageData {
    public final int textId;
    public final int secondsLeft;
    public final Object error;
    public final String contact;

    public MessageData(int textId, int secondsLeft, Object error, String contact) {
        this.textId = textId;
        this.secondsLeft = secondsLeft;
        this.error = error;
        this.contact = contact;
    }
}
